package app.planning.action

import app.state.reducer.Action2

/**
 * The user rated the event [eventId]; the planning marks it as rated.
 */
class EventRatingsMessage(@JvmField val eventId: String) : Action2
