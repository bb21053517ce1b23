package events

/**
 * The store action EventUpdateAction (written as app.planning.action.EventUpdateAction).
 */
typealias EventUpdateAction = app.planning.action.EventUpdateAction
