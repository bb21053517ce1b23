package app.event.participant

/**
 * The store action KickParticipant (written as app.planning.action.KickParticipant).
 */
typealias KickParticipant = app.planning.action.KickParticipant
