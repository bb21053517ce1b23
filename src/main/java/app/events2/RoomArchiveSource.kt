package app.events2

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource

class RoomArchiveSource(
    val owner: MessengerImpl,
    val room: Room
) : CompletableSource {
    /**
     * Marks the room "archived" in place before persisting it; the observer is never signalled.
     */
    override fun subscribe(observer: CompletableObserver) {
        room.status = "archived"
        owner.roomStore.joinRoom(room).subscribe()
    }
}
