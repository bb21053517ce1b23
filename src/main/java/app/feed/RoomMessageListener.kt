/*
 * Listens to a room's message query and launches one coroutine in the owner's scope for each
 * document change. Additions go to roomMessageInsertCoroutine, modifications to
 * roomSubscriptionCoroutine and removals to messageRemovalCoroutine. Snapshots that are null or
 * carry an error are ignored. The launched coroutines are not awaited, so onEvent returns before
 * they have stored anything.
 */
package app.feed

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import app.di.AppComponent
import kotlinx.coroutines.launch
import session.SessionManager
import holder.ComponentHolder as ViewUtils

/**
 * room is fixed when the listener is built, and its lastMessage date is what the insert and modify
 * paths compare against.
 */
class RoomMessageListener(val owner: FirestoreCommentRepository, val room: Room) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error == null) {
            if (value == null) return
            for (documentChange in value.documentChanges) {
                val message = documentChange.document.toObject(Message::class.java)
                message.id = documentChange.document.id
                // A missing creation date becomes the clock's current time, so the date
                // comparisons in the coroutines always get a value.
                if (message.created == null) {
                    val appComponent = ViewUtils.appComponent as AppComponent
                    val clock = appComponent.componentGraph.clock()
                    val date = clock.now()
                    message.created = date
                }
                // 1 = added, 2 = modified, 3 = removed
                val firestoreDocumentChangeType = documentChange.type
                val coroutineScope = owner.scope

                when (firestoreDocumentChangeType) {
                    DocumentChange.Type.ADDED -> {
                        // An echo of the user's own message is skipped; the batch's other changes still count.
                        if (message.senderId == SessionManager.currentUserId()) continue
                        coroutineScope.launch {
                            roomMessageInsertCoroutine(owner, message, room)
                        }
                    }
                    DocumentChange.Type.MODIFIED -> {
                        coroutineScope.launch {
                            roomSubscriptionCoroutine(owner, message, room)
                        }
                    }
                    DocumentChange.Type.REMOVED -> {
                        coroutineScope.launch {
                            messageRemovalCoroutine(owner, message)
                        }
                    }
                }

            }
        }
    }
}
