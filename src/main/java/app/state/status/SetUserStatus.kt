package app.state.status

import app.state.reducer.Action2

/**
 * The users' loading status; -1 resets it when a new feed arrives.
 */
class SetUserStatus(@JvmField val status: Int) : Action2
