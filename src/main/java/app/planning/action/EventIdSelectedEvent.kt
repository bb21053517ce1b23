package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * An event picked by the user; its id is published to the screens waiting for one.
 */
class EventIdSelectedEvent(@JvmField val event: Event) : Action2
