package app.main.action

import app.state.reducer.Action2

/**
 * The id of the item selected on the main screen; kept as a plain field of the main state.
 */
class SetSelection(@JvmField val value: String?) : Action2
