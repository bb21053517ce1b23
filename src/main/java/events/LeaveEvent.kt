package events

/**
 * The store action LeaveEvent (written as app.planning.action.LeaveEvent).
 */
typealias LeaveEvent = app.planning.action.LeaveEvent
