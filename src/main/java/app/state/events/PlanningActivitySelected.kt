package app.state.events

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * The planning's event waiting for the user's review (the first one of the "waiting-for-review"
 * facet).
 */
class PlanningActivitySelected(@JvmField val event: Event) : Action2
