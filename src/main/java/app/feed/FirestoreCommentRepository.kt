/*
 * Opens live Firestore listeners for an event's comments and a room's messages. Each query is
 * ordered by "created" and starts after a cutoff date, so only documents newer than the cutoff
 * arrive. Snapshots go to CommentAndUserListener or RoomMessageListener. observeMessages instead
 * wraps a MessageEmitter in an RxJava Observable. Callers own each returned ListenerRegistration
 * and must remove it to stop receiving updates.
 */
package app.feed

import app.stream.ActivityCommentSource
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.sytazo.app.models.Event
import com.sytazo.app.models.room.Room
import locator.AppLocator
import app.listeners2.MessageEmitter
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import app.di.AppComponent
import session.SessionManager
import logging.Logger
import holder.ComponentHolder as ViewUtils
import repository.MessageSource
import repository.RoomSource
import concurrency.IoDispatcherHolder
import concurrency.ScopeBuilder
import java.util.Date

class FirestoreCommentRepository(
        val userStore: MessageSource,
        val roomStore: RoomSource
) : ActivityCommentSource {

    // Scope with its own job, running on the IO dispatcher
    val scope = ScopeBuilder.create(AppLocator.newJob().plus(IoDispatcherHolder.io))

    /**
     * ObservableCreate runs MessageEmitter's subscribe logic once for each subscriber, and this
     * repository is handed to the emitter along with the date and room id.
     */
    override fun observeMessages(roomId: String, date : Date) = ObservableCreate(MessageEmitter(date, roomId, this))

    /** Listens on activities/all/activities/{eventId}/comments, starting at the newest known comment */
    override fun subscribeToEventComments(event: Event): ListenerRegistration {
        val lastComment = event.lastComments.maxByOrNull { it.created }
        val lastDate = lastComment?.created ?: Date()

        // startAfter is exclusive. A comment whose created equals lastDate exactly, such as the
        // newest known one, is not delivered again.
        val query = SessionManager.database()
                .collection("activities")
                .document("all")
                .collection("activities")
                .document(event.getid())
                .collection("comments")
                .orderBy("created")
                .startAfter(lastDate)
        Logger.log("subscribeToEvent")

        return query.addSnapshotListener(CommentAndUserListener(event, 0) as EventListener<QuerySnapshot>)
    }

    /** Listens on rooms/{roomId}/messages, starting at the room's last message or now */
    override fun subscribeToRoomMessages(room: Room?): ListenerRegistration {
        val component = (ViewUtils.appComponent as AppComponent).componentGraph
        // The default cutoff here comes from the component graph's clock, while the event path
        // uses Date().
        var lastDate = component.clock().now()
        // When the room has a last message, its timestamp replaces the clock value as the cutoff.
        if (room?.lastMessage != null)
            lastDate = room.lastMessage.created

        val listener = SessionManager.database()
                .collection("rooms")
                .document(room!!.id)
                .collection("messages")
                .orderBy("created")
                .startAfter(lastDate)
                .addSnapshotListener(RoomMessageListener(this, room))
        return listener
    }

}
