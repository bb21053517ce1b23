/*
 * An action whose value field is a constant true; no instance can carry false.
 */
package app.viewstate

import app.state.reducer.Action2

/**
 * Turns the store's enabled flag on (location requested); it takes no argument, so its value is
 * always true.
 */
class SetEnabled : Action2 {
    val value = true
}
