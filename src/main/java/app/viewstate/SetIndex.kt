/*
 * An Action2 carrying a single Int value as its payload.
 */
package app.viewstate

import app.state.reducer.Action2

class SetIndex(val value: Int) : Action2
