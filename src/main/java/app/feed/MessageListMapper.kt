package app.feed

import ah.f_2
import ah.r_2
import ah.s_2
import com.sytazo.app.models.Message
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.launch

class MessageListMapper(val owner: FirestoreCommentRepository, val emitter: ObservableEmitter<List<Message>>, val roomId: String) : (s_2) -> Unit {
    override fun invoke(snapshot: s_2) {
        val result = ArrayList<Message>()

        val viewSnapshot = snapshot.d
        val arrayList = ArrayList<f_2>(viewSnapshot.b.size())
        viewSnapshot.b.forEach {
            // Each document is rebuilt with the view's cache flag and whether its key has pending
            // local writes.
            val fromCache = viewSnapshot.e
            val key = it.key
            val mutatedKeys = viewSnapshot.f
            val contains = mutatedKeys.contains(key)
            val firestore = snapshot.q
            arrayList.add(r_2(firestore, it.key, it, fromCache, contains))
        }

        for (ds in arrayList) {
            val comment = ds.c(Message::class.java)
            // Documents that fail to map are left out, so the list can be shorter than the
            // snapshot.
            if (comment != null) {
                comment.id = ds.b.c.i()
                result.add(comment)
            }
        }

        // sync the fetched messages in the background, then emit them
        owner.scope.launch {
            messagesCoroutine(owner, roomId, result)
        }

        // Emitted at once; the sync launched above may not have finished yet.
        emitter.onNext(result)
    }
}
