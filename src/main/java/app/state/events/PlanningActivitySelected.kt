package app.state.events

import app.planning.action.EventIdSelectedEvent

/**
 * The planning's event waiting for the user's review (the first one of the "waiting-for-review"
 * facet): the event the map asks the user to rate, so it is the action that publishes its id
 * (EventIdSelectedEvent).
 */
typealias PlanningActivitySelected = EventIdSelectedEvent
