package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * An event the user has just created; it goes into the planning and the feed as hosted.
 */
class AddHostedEvent(@JvmField val event: Event) : Action2
