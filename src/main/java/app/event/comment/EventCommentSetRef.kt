/*
 * Action carrying the whole set of comments for a single event id.
 */
package app.event.comment

import app.state.reducer.Action2
import com.sytazo.app.models.EventComment

class EventCommentSetRef(val eventId: String, val comments: HashSet<EventComment>) : Action2
