/*
 * Turns a query snapshot into Message objects, skipping documents that do not map and taking each
 * id from its document key. The list goes to messagesCoroutine in the owner's scope to be synced
 * in the background. It is emitted right away, without waiting for that sync.
 */
package app.feed

import com.google.firebase.firestore.QuerySnapshot
import com.sytazo.app.models.Message
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.launch

class MessageListMapper(val owner: FirestoreCommentRepository, val emitter: ObservableEmitter<List<Message>>, val roomId: String) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        val result = ArrayList<Message>()

        val arrayList = snapshot.documents

        for (ds in arrayList) {
            val comment = ds.toObject(Message::class.java)
            if (comment != null) {
                comment.id = ds.id
                result.add(comment)
            }
        }

        // sync the fetched messages in the background, then emit them
        owner.scope.launch {
            messagesCoroutine(owner, roomId, result)
        }

        emitter.onNext(result)
    }
}
