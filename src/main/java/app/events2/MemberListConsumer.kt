/*
 * Takes the loaded comments for a room, collapses them into a set (which drops entries that are
 * equal), and dispatches the set to the user store.
 */
package app.events2

import app.event.comment.EventCommentSetRef
import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Consumer

class MemberListConsumer(val owner: EventRepositoryImpl, val roomId: String) :Consumer<List<EventComment>> {

    override fun accept(users: List<EventComment>) {
        owner.userStore.reducePlanning(EventCommentSetRef(roomId, users.toHashSet()))
    }
}
