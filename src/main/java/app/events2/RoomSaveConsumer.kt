/*
 * Subscribe hook that ignores the disposable and starts a store joinRoom write for the captured
 * room, keeping no subscription.
 */
package app.events2

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RoomSaveConsumer<T>(private val owner: MessengerImpl, private val room: Room) : Consumer<Disposable>
{
    override fun accept(t: Disposable) {
        owner.roomStore.joinRoom(room).subscribe()
    }
}
