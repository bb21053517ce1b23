package app.feed

import ah.s_2
import com.google.firebase.firestore.FirebaseFirestoreException
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import app.di.AppComponent
import kotlinx.coroutines.launch
import session.SessionManager
import app.util.ViewUtils

class RoomMessageListener(val owner: FirestoreCommentRepository, val room: Room) : ah.g_2<s_2> {
    /**
     * Errors are ignored, not forwarded, and a null snapshot ends the call without work.
     */
    override fun a(value: s_2?, error: FirebaseFirestoreException?) {
        if (error == null) {
            if (value == null) return
            for (documentChange in value.a()) {
                val message = documentChange.b.c(Message::class.java)
                message.id = documentChange.b.b.c.i()
                // A pending local write can arrive without a server timestamp, so the app clock
                // fills in a creation date before any store sees the message.
                if (message.created == null) {
                    val appComponent = ViewUtils.appComponent as AppComponent
                    val clock = appComponent.componentGraph.clock()
                    val date = clock.now()
                    message.created = date
                }
                // 1 = added, 2 = modified, 3 = removed
                val firestoreDocumentChangeType = documentChange.a
                val coroutineScope = owner.scope

                when (firestoreDocumentChangeType) {
                    1 -> {
                        // This return leaves the whole callback, so any changes after an echo of
                        // the user's own message in this batch are dropped too.
                        if (message.senderId == SessionManager.currentUserId()) return
                        // Each change runs in its own coroutine on the owner's scope, so
                        // processing order between changes is not guaranteed.
                        coroutineScope.launch {
                            roomMessageInsertCoroutine(owner, message, room)
                        }
                    }
                    2 -> {
                        coroutineScope.launch {
                            roomSubscriptionCoroutine(owner, message, room)
                        }
                    }
                    3 -> {
                        coroutineScope.launch {
                            messageRemovalCoroutine(owner, message)
                        }
                    }
                }

            }
        }
    }
}
