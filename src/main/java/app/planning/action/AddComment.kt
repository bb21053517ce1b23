package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.Event

/**
 * An event carrying new comments in its last comments; the comments are added to the event's stored
 * comments and the event updated in the feed.
 */
class AddComment(@JvmField val event: Event) : Action2
