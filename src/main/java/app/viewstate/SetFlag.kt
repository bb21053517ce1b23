/*
 * An Action2 whose value property is true for every instance.
 */
package app.viewstate

import app.state.reducer.Action2

class SetFlag : Action2 {
    val value = true
}
