package app.repository

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.HashMap

/**
 * The rooms API (RoomService, through MessengerImpl). The names are the ones MessengerImpl
 * implements; each comment gives the endpoint it calls.
 */
interface RoomRepository {
    /** POST rooms/{id}/archive, or /unarchive for an archived room */
    fun updateArchiveStatus(room: Room): Completable

    /** GET rooms?order=desc, stored locally */
    fun getRoom(): Maybe<HashMap<String, Room>>

    /** DELETE rooms/{id} */
    fun saveRoom(room: Room): Completable

    /** POST rooms/join with these users */
    fun joinRoom(userIds: List<String>): Single<Room>

    /** GET rooms/{id}, stored locally */
    fun getRoomById(id: String): Single<Room>

    /** POST rooms/{id}/decline */
    fun declineRoom(room: Room): Completable

    /** DELETE rooms/{id}, and block or unblock its other user */
    fun archiveRoom(room: Room): Completable

    /** POST rooms/{id}/accept */
    fun acceptRoom(room: Room): Completable

    /** DELETE rt */
    fun disconnectRealtime(): Completable

    /** POST rooms/{id}/read */
    fun markRoomRead(room: Room): Completable

    /** POST rooms/{roomId}/messages */
    fun sendMessage(message: Message, room: Room): Single<Message>

    /** The rooms kept in the local database, on each change. */
    fun observeUserRooms(): io.reactivex.rxjava3.core.Flowable<List<Room>>

    /** The rooms from the server (GET rooms?order=desc), stored locally: the snapshot read each time the realtime listeners start. */
    fun loadSnapshot(): Maybe<HashMap<String, Room>> = getRoom()

    /** Reads each locally stored room from the server again (GET rooms/{id}, stored locally); a room that fails is left as stored. */
    fun sync(): Completable = observeUserRooms().firstElement().flatMapCompletable { rooms ->
        Completable.merge(rooms.map { getRoomById(it.id).ignoreElement().onErrorComplete() })
    }
}
