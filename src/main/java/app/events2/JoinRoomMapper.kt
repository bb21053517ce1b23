/*
 * An RxJava step that hands each joined room, with the owning MessengerImpl, to joinRoomCoroutine
 * and returns the Single that CoroutineHelper.run builds.
 */
package app.events2

import app.coroutines.CoroutineHelper
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The room the server answers to POST rooms/join is stored locally (joinRoomCoroutine) before it
 * goes on.
 */
class JoinRoomMapper(private val owner: MessengerImpl) : Function<Room, Single<Room>> {
    override fun apply(room: Room): Single<Room> = CoroutineHelper.run { joinRoomCoroutine(owner, room) }
}
