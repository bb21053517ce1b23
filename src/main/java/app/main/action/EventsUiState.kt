package app.main.action

import app.state.reducer.Action2

/**
 * The event the screens show; the main state keeps its id and publishes it.
 */
class EventsUiState(@JvmField val eventId: String) : Action2
