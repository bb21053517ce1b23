package app.stream

import com.google.firebase.firestore.ListenerRegistration
import com.sytazo.app.models.Event
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import java.util.Date

/**
 * The Firestore listeners (FirestoreCommentRepository, under the names it implements and its
 * callers use): each subscribe call returns the ListenerRegistration of the listener it starts.
 */
interface ActivityCommentSource {
    /** New messages of rooms/{roomId}/messages, from the room's last message on. */
    fun subscribeToRoomMessages(room: Room?): ListenerRegistration
    /** New comments of an event, from its newest known comment on. */
    fun subscribeToEventComments(event: Event): ListenerRegistration
    /** One page of up to 50 messages of the room, older than the date. */
    fun observeMessages(
        roomId: String,
        date: Date
    ): ObservableCreate<*>
}
