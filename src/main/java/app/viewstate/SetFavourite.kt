/*
 * An Action2 carrying one Boolean value as its payload.
 */
package app.viewstate

import app.state.reducer.Action2

class SetFavourite(val value: Boolean) : Action2
