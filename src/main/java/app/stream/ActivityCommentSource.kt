package app.stream

import com.google.firebase.firestore.ListenerRegistration
import com.sytazo.app.models.Event
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import java.util.Date

/**
 * handleRoom and handleEvent each return the ListenerRegistration for the listener they start.
 */
interface ActivityCommentSource {
    fun handleRoom(room: Room): ListenerRegistration
    fun handleEvent(event: Event): ListenerRegistration
    fun subscribeToMessages(
        roomId: String,
        since: Date
    ): ObservableCreate<*>
}
