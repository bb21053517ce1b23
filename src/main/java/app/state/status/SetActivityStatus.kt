package app.state.status

import app.state.reducer.Action2

/**
 * The activities' loading status; -1 resets it when a new feed arrives.
 */
class SetActivityStatus(@JvmField val status: Int) : Action2
