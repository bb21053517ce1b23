package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * The user starred (favored) or unstarred an event; the reducer updates the "interested" facet.
 */
class EventStarChange(@JvmField val favored: Boolean, @JvmField val item: Event) : Action2
