package app.repository

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import java.util.HashMap
import io.reactivex.rxjava3.core.Single

/**
 * Only deleteRoom and loadRooms use the general Completable and Maybe types; the rest use concrete
 * operator classes.
 */
interface RoomRepository {
    fun getRoom(): Maybe<HashMap<String, Room>>
    /**
     * Rooms are keyed by id in a HashMap; an empty result is possible because this is a Maybe.
     */
    fun joinRoom(userIds: List<String>): Single<Room>

    fun getRoomById(id: String): Single<Result<Room>>

    /**
     * Lookup by several ids goes through a Single flat map, so it emits once or errors.
     */
    fun updateArchiveStatus(room: Room): Completable

    fun saveRoom(room: Room): Completable

    fun markRoomRead(room: Room): Completable

    fun muteRoom(room: Room): Completable

    fun archiveRoom(room: Room): Completable

    fun leaveRoom(room: Room): Completable

    /**
     * Sending returns a Single, so success always carries a value.
     */
    fun sendMessage(message: Message, room: Room): Single<Message>

    /**
     * Clearing affects every room, not a single one.
     */
    fun clearRooms(): Completable
}
