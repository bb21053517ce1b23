package repository

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn

import java.io.Serializable

/**
 * Room storage, membership and message contract; Rx calls give back Completables or Flowables,
 * suspend calls run as coroutines.
 */
interface RoomSource {
    /* Rooms */
    fun observeRooms(): FlowableMap<*, List<Room>>
    suspend fun saveRooms(rooms: List<Room>)
    fun clearRooms(): CompletableSubscribeOn?
    suspend fun getRoomById(roomId: String): Room?
    suspend fun loadRooms()
    /**
     * The parameter is named orderId but gives the room to observe.
     */
    fun observeRoom(orderId: String): FlowableSubscribeOn<*>
    fun observeRoomState(roomId: String): FlowableMap<*, *>
    /**
     * Joining and leaving return non-null Completables, unlike clearing or deleting rooms, whose
     * results may be null.
     */
    fun joinRoom(room: Room): CompletableSubscribeOn
    fun leaveRoom(room: Room): CompletableSubscribeOn
    suspend fun sendRoomMessage(message: Message)
    suspend fun fetchRoom(roomId: String): Room
    suspend fun updateRoom(room: Room)
    fun deleteRoom(roomId: String): CompletableSubscribeOn?
    suspend fun archiveRoom(room: Room)
    /**
     * The export result is only typed as Serializable, so callers cannot rely on any more specific
     * type.
     */
    suspend fun exportRoom(room: Room): Serializable
}
