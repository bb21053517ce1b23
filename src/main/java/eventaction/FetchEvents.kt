package eventaction

import app.state.reducer.Action2

/**
 * Asks for the user's events; [refresh] true reloads them even when known.
 */
class FetchEvents(@JvmField val refresh: Boolean) : Action2
