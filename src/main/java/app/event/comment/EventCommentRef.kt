package app.event.comment

import app.state.reducer.Action2
import com.sytazo.app.models.EventComment

// Event Emitted Actions
class EventCommentRef(val comment: EventComment, val eventId: String) : Action2
