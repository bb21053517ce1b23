package repository

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The rooms kept in the local database (RoomImpl over RoomDao). Rx calls give back Completables
 * or Flowables, suspend calls run as coroutines.
 */
interface RoomSource {
    /** Every stored room. */
    fun observeRooms(): Flowable<List<Room>>
    /** Stores rooms: known ids are updated, new ones inserted. */
    suspend fun insertAllRoom(list: List<Room>)
    fun clearRooms(): Completable
    suspend fun getRoomById(roomId: String): Room?
    /** Deletes every stored room. */
    suspend fun loadRooms()
    /** The room with this id, as a list of zero or one room. */
    fun observeRoom(roomId: String): Flowable<List<Room>>
    /** The rooms of one status that have a last message. */
    fun observeRoomState(roomId: String?): Flowable<MutableList<Room>>
    /** Updates the stored room. */
    fun joinRoom(room: Room): Completable
    /** Inserts (or replaces) the room. */
    fun leaveRoom(room: Room): Completable
    /** The message becomes its room's last message. */
    suspend fun updateRoomLastMessage(message: Message)
    /** The first room with this user among its recipients. */
    suspend fun getRoomByUserId(userId: String): Room?
    suspend fun updateRoom(room: Room)
    fun deleteRoom(roomId: String): Completable
    suspend fun archiveRoom(room: Room)
    /** Stores the room; the boolean tells whether it was new. */
    suspend fun insertRoomIfNeeded(room: Room): Pair<Room, Boolean>
}
