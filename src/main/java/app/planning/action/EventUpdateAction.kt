package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * A changed event to put in place of its older copy in the planning and the feed.
 */
class EventUpdateAction(@JvmField val event: Event) : Action2
