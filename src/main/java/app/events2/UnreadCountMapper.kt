/*
 * Bridges to coroutines: on each subscription, rxMaybe runs joinRoomCoroutine with the owner and
 * room, then emits its result or completes empty on null.
 */
package app.events2

import kotlinx.coroutines.rx3.rxMaybe
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class UnreadCountMapper(val owner: MessengerImpl) : Function<Room,MaybeSource<Room>> {
    override fun apply(room: Room): MaybeSource<Room> {
        return rxMaybe { joinRoomCoroutine(owner, room) }
    }
}
