/*
 * An Action2 carrying a single Int value as its payload.
 */
package app.viewstate

import app.state.reducer.Action2

class CountChanged(val value: Int) : Action2
