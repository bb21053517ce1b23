package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * Events to insert or update in the current planning without touching its facets.
 */
class StoreEventsOnly(@JvmField val events: MutableList<Event>) : Action2
