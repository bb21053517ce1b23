package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * Events loaded for one facet of the planning (a further page of a facet list); their ids are added
 * to the facet and the events stored in the planning.
 */
class StoreEventsForFacet(@JvmField val facetType: String, @JvmField val events: MutableList<Event>) : Action2
