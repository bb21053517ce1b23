package app.events2

import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource

class RoomRecipientAdder(
    val room: Room,
    val user: User,
    val owner: RemoteRepository
) : CompletableSource {
    /**
     * Adds the user to the room's recipients by id and persists the room; the observer is
     * signalled when the save completes or fails.
     */
    override fun subscribe(observer: CompletableObserver) {
        val recipients = room.recipients
        recipients[user.id] = user
        owner.roomDao.joinRoom(room).subscribe(observer)
    }
}
