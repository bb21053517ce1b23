package app.events2

import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RoomJoinSource(
    val room: Room,
    val user: User,
    val owner: RemoteRepository,
    val userId: String
) : CompletableSource {
    /**
     * The recipient is added and the coroutine launched before the room update is subscribed, and
     * the observer is signalled by the room update.
     */
    override fun subscribe(observer: CompletableObserver) {
        val recipients = room.recipients
        // Keyed by user id, so a user already present is replaced rather than duplicated.
        recipients[user.id] = user
        val job = Job()
        val mainDispatcher = Dispatchers.Main
        // The coroutine runs on the main dispatcher in a fresh job scope.
        CoroutineScope(job + mainDispatcher).launch { blockUserCoroutine(userId) }
        owner.roomDao.joinRoom(room).subscribe(observer)
    }
}
