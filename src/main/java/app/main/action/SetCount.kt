package app.main.action

import app.state.reducer.Action2

/**
 * The count published on the main state's count signal (the main screen's badge count).
 */
class SetCount(@JvmField val value: Int?) : Action2
