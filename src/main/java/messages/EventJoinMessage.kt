package messages

/**
 * The store action EventJoinMessage (written as app.planning.action.EventJoinMessage).
 */
typealias EventJoinMessage = app.planning.action.EventJoinMessage
