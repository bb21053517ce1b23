package app.profile.action

import app.state.reducer.Action2

/**
 * The rooms are loading from the server (true) or done (false); the store passes it on its room
 * signal, which the inbox shows as its loading row.
 */
class ProfileStateChangedMessage(@JvmField val c: Boolean) : Action2
