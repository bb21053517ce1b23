package app.planning.action

import app.state.reducer.Action2

/**
 * The host removed the participant [userId] from the event [eventId].
 */
class KickParticipant(@JvmField val eventId: String, @JvmField val userId: String) : Action2
