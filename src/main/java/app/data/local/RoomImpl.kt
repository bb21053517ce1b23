/*
 * Adapts a room DAO to the RoomSource interface, mostly by one-line delegation with Completables
 * and Flowables subscribed on the IO scheduler. A few methods read a room first and then decide
 * what to write. insertAllRoom and insertRoomIfNeeded update rooms that already exist and upsert
 * new ones. updateRoomLastMessage sets the last message on a stored room and saves it.
 * observeRoomState passes its rows through RoomsWithMessagesMapper.
 */
package app.data.local

import androidx.annotation.WorkerThread
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import app.dao.RoomDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import repository.RoomSource

internal class RoomImpl(
    private val roomLocalSource: RoomDao,
) : RoomSource{


    override fun clearRooms(): Completable
    = roomLocalSource.deleteAllRoomsCompletable().subscribeOn(Schedulers.io())

    override suspend fun getRoomById(roomId: String): Room?
    = roomLocalSource.getRoomById(roomId)

    override suspend fun loadRooms() = roomLocalSource.deleteAllRooms()

    override fun observeRoom(roomId: String): Flowable<List<Room>> {
       return roomLocalSource.getRoomFlowableById(roomId).subscribeOn(Schedulers.io())
    }

    override fun leaveRoom(room: Room): Completable
    = roomLocalSource.insertRoomCompletable(room).subscribeOn(Schedulers.io())

    override fun deleteRoom(roomId: String): Completable
    = roomLocalSource.deleteRoomById(roomId).subscribeOn(Schedulers.io())

   /**
    * Logs the room's readBy value and then updates the row; insertAllRoom calls this for rooms
    * that are already stored.
    */
   override suspend fun updateRoom(room: Room) = run {
       Logger.log("updateRoom + ${room.readBy}")
       roomLocalSource.updateRoom(room)
    }

    /**
     * Repeated equal lists are dropped before each one is copied into a mutable list.
     */
    override fun observeRooms(): Flowable<List<Room>> = roomLocalSource.getAllRoomsFlowable()
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .map { list -> list.toMutableList()}

    /**
     * Does one lookup per room, in list order, then updates the room if it exists or upserts it if
     * it does not.
     */
    override suspend fun insertAllRoom(list: List<Room>) = list.forEach {
        val room: Room? = getRoomById(it.id)
        if(room != null){
            Logger.log("in")
            updateRoom(it)
        }else{
            Logger.log("out")
            Logger.log("insertRoom + ${it.readBy}")
            roomLocalSource.upsertRoom(it)
        }
    }


    override fun joinRoom(room: Room): Completable
    = roomLocalSource.updateRoomCompletable(room).subscribeOn(Schedulers.io())


    /**
     * Returns the first room whose recipients map has userId as a key, or null if none does; a
     * null room or recipients map throws through the !! operator.
     */
    override suspend fun getRoomByUserId(userId: String) =
        (roomLocalSource.getAllRooms() as List<Room?>?)?.find { room ->
            room?.recipients!!.containsKey(userId)
        }

    /**
     * Throws if roomId is null. If no room has that id, nothing is written; otherwise the fetched
     * room gets the message and is saved.
     */
    override suspend fun updateRoomLastMessage(message: Message) {
        val room = getRoomById(message.roomId!!)
        room?.let {
           Logger.log("updateRoomLastMessage + ${room.readBy}")
            room.lastMessage = message
            roomLocalSource.updateRoom(room)
        }
    }

    /**
     * Throws on a null roomId; only rooms with a non-null lastMessage reach subscribers.
     */
    override fun observeRoomState(roomId: String?): Flowable<MutableList<Room>>
    = roomLocalSource.getRoomsByName(roomId!!).subscribeOn(Schedulers.io())
        .distinctUntilChanged().map(RoomsWithMessagesMapper.instance)



    override suspend fun archiveRoom(room: Room) =  roomLocalSource.insertRoom(room)

    // Returns the room and whether it was newly inserted.
    @WorkerThread
    override suspend fun insertRoomIfNeeded(room: Room): Pair<Room,Boolean>{
        // The room returned is always the argument, not the stored copy read here.
        val localRoom =  roomLocalSource.getRoomById(room.id)
        if(localRoom != null){
            Logger.log("insertRoomIfNeeded + ${room.readBy}")
            roomLocalSource.updateRoom(room)
            return (room to false)
        }
        roomLocalSource.upsertRoom(room)
        return (room to true)
    }

}
