package events

/**
 * The store action EventStarChange (written as app.planning.action.EventStarChange).
 */
typealias EventStarChange = app.planning.action.EventStarChange
