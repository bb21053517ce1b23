/*
 * An Action2 carrying a String value that may be null.
 */
package app.viewstate

import app.state.reducer.Action2

class SetEventItem(val value: String?) : Action2
