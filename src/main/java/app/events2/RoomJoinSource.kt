package app.events2

import async.JobContext
import async.Scopes
import base.Launcher
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import dispatch.MainThread
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import jobs.JobFactory

class RoomJoinSource(
    val room: Room,
    val user: User,
    val owner: RemoteRepository,
    val userId: String
) : CompletableSource {
    /**
     * The recipient is added and the coroutine launched before the room update is subscribed, and
     * the observer is never signalled.
     */
    override fun subscribe(observer: CompletableObserver) {
        val recipients = room.recipients
        // Keyed by user id, so a user already present is replaced rather than duplicated.
        recipients[user.id] = user
        val job = JobFactory.create()
        val mainDispatcher = MainThread.dispatcher
        // The coroutine runs on the main dispatcher in a fresh job scope.
        Launcher.launch(Scopes.create((job as JobContext).combine(mainDispatcher)), null, 0, BlockUserCoroutine(userId, null), 3)
        owner.roomDao.joinRoom(room).subscribe()
    }
}
