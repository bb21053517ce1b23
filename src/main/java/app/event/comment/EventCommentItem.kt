/*
 * Action carrying one event comment together with the id of its event.
 */
package app.event.comment

import app.state.reducer.Action2
import com.sytazo.app.models.EventComment

class EventCommentItem(val eventComment: EventComment, val eventId: String) : Action2
