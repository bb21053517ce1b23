/*
 * An Action2 without constructor input; its value is always true.
 */
package app.viewstate

import app.state.reducer.Action2

class MapSettingsChangedEvent : Action2 {
    val value = true
}
