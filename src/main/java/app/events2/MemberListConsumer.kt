package app.events2

import app.event.comment.EventCommentSetRef
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Consumer

class MemberListConsumer(val owner: EventRepositoryImpl, val roomId: String) :Consumer<List<User>> {

    override fun accept(users: List<User>) {
        // The users are copied into a HashSet, so duplicates collapse to one entry for this room.
        owner.userStore.reducePlanning(EventCommentSetRef(roomId, users.toHashSet()))
    }
}
