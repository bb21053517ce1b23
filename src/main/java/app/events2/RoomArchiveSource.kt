package app.events2

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable

class RoomArchiveSource(
    val owner: MessengerImpl,
    val room: Room
) : CompletableSource {
    /**
     * Marks the room "archived" in place before persisting it, then signals completion to the observer.
     */
    override fun subscribe(observer: CompletableObserver) {
        observer.onSubscribe(Disposable.empty())
        room.status = "archived"
        owner.roomStore.joinRoom(room).subscribe()
        observer.onComplete()
    }
}
