/*
 * Handles a saved comment: it records an analytics event for the room, copies the original
 * comment's uuid onto the saved one, then dispatches it to the user store.
 */
package app.events2

import app.event.comment.EventCommentItem
import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Consumer

class CommentSaveConsumer(val owner: EventRepositoryImpl, val roomId: String, val comment: EventComment)
    : Consumer<EventComment> {
    override fun accept(it: EventComment) {
        owner.analytics.trackEventCommentAdded(roomId)
        it.uuid = comment.uuid
        owner.userStore.reducePlanning(EventCommentItem(it, roomId))
    }
}
