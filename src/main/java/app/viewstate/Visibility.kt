/*
 * An Action2 carrying a single Boolean value as its payload.
 */
package app.viewstate

import app.state.reducer.Action2

class Visibility(val value: Boolean) : Action2
