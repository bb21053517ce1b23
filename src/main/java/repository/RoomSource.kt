package repository

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn

import java.io.Serializable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Room storage, membership and message contract; Rx calls give back Completables or Flowables,
 * suspend calls run as coroutines.
 */
interface RoomSource {
    /* Rooms */
    fun observeRooms(): Flowable<List<Room>>
    suspend fun insertAllRoom(list: List<Room>)
    fun clearRooms(): Completable
    suspend fun getRoomById(roomId: String): Room?
    suspend fun loadRooms()
    /**
     * The parameter is named orderId but gives the room to observe.
     */
    fun observeRoom(roomId: String): Flowable<Room>
    fun observeRoomState(roomId: String?): Flowable<MutableList<Room>>
    /**
     * Joining and leaving return non-null Completables, unlike clearing or deleting rooms, whose
     * results may be null.
     */
    fun joinRoom(room: Room): Completable
    fun leaveRoom(room: Room): Completable
    suspend fun updateRoomLastMessage(message: Message)
    suspend fun getRoomByUserId(userId: String): Room?
    suspend fun updateRoom(room: Room)
    fun deleteRoom(roomId: String): Completable
    suspend fun archiveRoom(room: Room)
    /**
     * The export result is only typed as Serializable, so callers cannot rely on any more specific
     * type.
     */
    suspend fun insertRoomIfNeeded(room: Room): Pair<Room,Boolean>
}
