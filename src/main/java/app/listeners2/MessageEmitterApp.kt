/*
 * Loads one page of a room's messages from Firestore into an RxJava stream. subscribe builds the
 * query on rooms/{roomId}/messages, ordered by created with the newest first, keeps only messages
 * created before the given date and caps the page. The fetched snapshot goes to MessageListMapper
 * together with the emitter, and a failed fetch goes to EmitterFailureListener.
 */
package app.listeners2

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.feed.EmitterFailureListener
import app.feed.FirestoreCommentRepository
import app.feed.MessageListMapper
import app.feed.SuccessCallback
import session.SessionManager
import com.google.firebase.firestore.Query
import com.sytazo.app.models.Message

// The app's part of MessageEmitter.kt (which stays out: its then() methods are Firebase Remote Config and
// Messaging internals, and its subscribe inlines Firestore's query internals). Caller: FirestoreCommentRepository.
// The query is written here with Firestore's public calls: the page of 50 messages older than after, newest
// first (MessengerViewModel pages from the oldest message of a full page).

/**
 * Each entry point reads metaA, metaB and metaC as different types. subscribe, then(Task) and
 * then(Any?) each expect their own triple.
 */
class MessageEmitter(
    private val metaA: Any?,
    private val metaB: Any?,
    private val metaC: Any?
) : ObservableOnSubscribe<Any> {


    /**
     * This emits one mapped read of up to 50 messages for the room, filtered against after.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // The constructor values are read by position: metaA is the cutoff date, metaB the room id
        // and metaC the repository. A value of the wrong type throws ClassCastException when the
        // stream is subscribed, not when it is built.
        val roomId = metaB as String
        val after = metaA as java.util.Date
        val repo = metaC as FirestoreCommentRepository

        // whereLessThan is strict, so a message created exactly at after is left out. Paging from
        // the oldest loaded date therefore does not return that message again. Ordering and
        // filtering use the same field, created.
        val query = SessionManager.getFirestore().collection("rooms").document(roomId).collection("messages")
            .orderBy("created", Query.Direction.DESCENDING)
            .whereLessThan("created", after)
        // The result is capped at 50 documents.
            .limit(50L)

        // Fetch once
        val task = query.get()
        // The emitter is typed Any to satisfy ObservableOnSubscribe, so it is cast to the message
        // list type that MessageListMapper takes.
        @Suppress("UNCHECKED_CAST")
        val mapper = MessageListMapper(repo, emitter as ObservableEmitter<List<Message>>, roomId)
        // Success is mapped into the emitter, and failure is forwarded to it.
        task.addOnSuccessListener { mapper(it) }.addOnFailureListener(EmitterFailureListener(emitter, 1))
    }
}
