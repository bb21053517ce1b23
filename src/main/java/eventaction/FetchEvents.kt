package eventaction

import app.state.reducer.Action2

/** asks for the user's events (planning) again ([refresh]: even when loaded) */
class FetchEvents(val refresh: Boolean) : Action2
