package app.main.action

import app.state.reducer.Action2

/**
 * A load started: the first one records its start time, and any dialog showing is dismissed.
 */
class BeginLoading : Action2
