package app.main.action

import app.state.reducer.Action2

/**
 * The value published on the main state's value signal (no sender in the app yet).
 */
class SetValue(@JvmField val value: String) : Action2
