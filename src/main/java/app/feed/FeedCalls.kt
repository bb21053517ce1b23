package app.feed

import app.di.AppComponent
import app.services.ServerTimeStamp
import app.state.reducer.Action2
import app.stream.ActivityCommentSource
import holder.ComponentHolder
import java.util.Date

/** The server clock's current date. */
fun ServerTimeStamp.now(): Date? = currentDate()

/**
 * Puts a comment change heard by the Firestore listeners (EventCommentRef, EventIdRef) into the
 * store, whose reducer adds it to or removes it from the event's comments.
 */
fun ActivityCommentSource.emit(action: Action2) {
    (ComponentHolder.appComponent as AppComponent).componentGraph.store().dispatch(action)
}
