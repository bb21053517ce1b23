package app.main.action

import app.state.reducer.Action2

/**
 * The value published on the main state's callback signal (no sender in the app yet).
 */
class Callback(@JvmField val value: Boolean) : Action2
