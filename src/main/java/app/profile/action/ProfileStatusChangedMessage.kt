package app.profile.action

import app.state.reducer.Action2

/**
 * The conversation on screen: its room id, or "NO_ROOM" once the chat is left. The store keeps
 * it so that a message arriving in that room is not notified.
 */
class ProfileStatusChangedMessage(@JvmField val c: String) : Action2
