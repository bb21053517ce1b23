/*
 * Declares access to the app's Room model records, which are distinct from the androidx.room
 * library, in two styles. Suspend functions cover one-shot reads and writes. Rx methods return
 * Flowable lists for lookups by id or name and Completables for deferred writes and deletes.
 * getAllRooms is declared to return Any?.
 */
package app.dao

import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface RoomDao {

  fun getAllRoomsFlowable(): Flowable<List<Room>>

  fun getRoomFlowableById(roomId: String): Flowable<List<Room>>

  suspend fun getRoomById(roomId: String): Room?

  fun getRoomsByName(roomName: String): Flowable<List<Room>>

  suspend fun getAllRooms(): Any?

  suspend fun upsertRoom(room: Room)

  suspend fun insertRoom(room: Room)

  suspend fun updateRoom(room: Room)

  suspend fun deleteAllRooms()

  fun updateRoomCompletable(room: Room): Completable

  fun insertRoomCompletable(room: Room): Completable

  fun deleteRoomById(roomId: String): Completable

  fun deleteAllRoomsCompletable(): Completable
}
