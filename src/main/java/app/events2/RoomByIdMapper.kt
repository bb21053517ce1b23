/*
 * Turns a fetched room into a Single that stores the room if needed through CoroutineHelper and
 * then emits the same room.
 */
package app.events2

import app.coroutines.CoroutineHelper
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class RoomByIdMapper<T, R>(private val owner: MessengerImpl) : Function<Room, Single<Room>>
{
    override fun apply(t: Room): Single<Room> {
        return CoroutineHelper.run {
            owner.roomStore.insertRoomIfNeeded(t)
            t
        }
    }
}
