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

/**
 * Only deleteRoom and loadRooms use the general Completable and Maybe types; the rest use concrete
 * operator classes.
 */
interface RoomRepository {
    fun deleteRoom(room: Room): Completable
    /**
     * Rooms are keyed by id in a HashMap; an empty result is possible because this is a Maybe.
     */
    fun loadRooms(): Maybe<HashMap<String, Room>>

    fun loadRoom(roomId: String): SingleFlatMap<*, *>

    /**
     * Lookup by several ids goes through a Single flat map, so it emits once or errors.
     */
    fun loadRoomsByIds(ids: List<String>): SingleFlatMap<*, *>

    fun saveRoom(room: Room): CompletableSubscribeOn

    fun markRoomRead(room: Room): CompletableSubscribeOn

    fun muteRoom(room: Room): CompletablePeek

    fun archiveRoom(room: Room): CompletablePeek

    fun leaveRoom(room: Room): CompletablePeek

    /**
     * Sending returns a Single, so success always carries a value.
     */
    fun sendMessage(message: Message, room: Room): SingleSubscribeOn<*>

    /**
     * Clearing affects every room, not a single one.
     */
    fun clearRooms(): CompletableSubscribeOn
}
