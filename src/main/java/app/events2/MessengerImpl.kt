/*
 * Implements room operations as Rx streams. Most calls send a room API request, lift it through
 * apiOperator and subscribe it on the IO scheduler. The outcome is then mirrored into the local
 * room store or the event bus through side-effect hooks or chained mappers. Coroutine store work
 * is bridged into Rx through CoroutineBridge or CoroutineHelper. Nothing runs until the returned
 * stream is subscribed, except in markRoomRead, which starts its local unread reset at call time.
 */
package app.events2

import app.api.RoomService
import app.coroutines.CoroutineBridge
import logging.Logger
import app.messenger.EnvironmentConfig
import app.messenger.ResetUnreadMapper
import app.messenger.RoomErrorHandler
import app.repository.RoomRepository
import app.repository.UserRepository
import app.profile.action.ProfileStateChangedMessage
import app.state.reducer.ActionReducer
import repository.RoomSource
import app.util.MultiHolder
import extensions.recipient
import com.google.gson.Gson
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class MessengerImpl(gson: Gson, val session: EnvironmentConfig, val roomsApi: RoomService, val roomService: UserRepository, val roomStore: RoomSource, val eventBus: ActionReducer) :
    MultiHolder(gson), RoomRepository {

    override fun updateArchiveStatus(room: Room) : Completable {
        // An archived room is unarchived, and a room with any other status is archived.
        if(room.status == "archived"){
            return roomsApi.unarchiveRoom(room.id).lift(apiOperator<Any>()).subscribeOn(Schedulers.io()).doOnSubscribe{
                // The status changes to accepted and the room is written to the store as soon as
                // the request is subscribed, before the server answers.
                room.status = "accepted"
                roomStore.joinRoom(room).subscribe()
            }
        }

        // RoomArchiveSource starts only after the archive request completes; if the request fails,
        // it is skipped.
        return roomsApi.archiveRoom(room.id).lift(apiOperator<Any>()).subscribeOn(Schedulers.io()).andThen(RoomArchiveSource(this, room))
    }

    override fun getRoom() : Maybe<HashMap<String, Room>>{
        // The profile state is set to true on subscribe and back to false on success or error. The
        // fetched list is then stored in one batch, and the result completes empty, so this Maybe
        // never emits a map.
        return roomsApi.getRooms("desc").lift(apiOperator()).subscribeOn(Schedulers.io()).doOnSubscribe{
            eventBus.reduceProfile(ProfileStateChangedMessage(true))
        }.doOnSuccess{
            eventBus.reduceProfile(ProfileStateChangedMessage(false))
        }.doOnError{
            eventBus.reduceProfile(ProfileStateChangedMessage(false))
        }.flatMapCompletable { rooms: List<Room> ->
            CoroutineBridge.run {
                roomStore.insertAllRoom(rooms)
            }
        }.toMaybe()
    }

    override fun saveRoom(room: Room): Completable {
        // Sends a delete request for the room, while RoomSaveConsumer writes the room to the store
        // when the request is subscribed.
        return roomsApi.deleteRoom(room.id).lift(apiOperator<Any>()).subscribeOn(Schedulers.io()).doOnSubscribe(RoomSaveConsumer<Any>(this, room))
    }

    override fun observeUserRooms(): Flowable<List<Room>> = roomStore.observeRooms()

    override fun joinRoom(userIds: List<String>): Single<Room> {
        // The ids go in the body under recipientIds, and the response passes through
        // JoinRoomMapper and then RoomSingleMapper before the room is emitted.
        return roomsApi.joinRoom(
            hashMapOf<String, Any>(
                "recipientIds" to userIds
            )
        ).lift(apiOperator()).subscribeOn(Schedulers.io()).flatMap(JoinRoomMapper(this)).flatMap(RoomSingleMapper)
    }

    override fun getRoomById(id: String): Single<Room> {
        // The fetched room goes through RoomErrorHandler.SAVE_ROOM and then RoomByIdMapper, which
        // stores it if needed and emits it.
        return roomsApi.getRoom(id).lift(apiOperator()).subscribeOn(Schedulers.io()).flatMap(RoomErrorHandler.SAVE_ROOM).flatMap(RoomByIdMapper<Room, Room>(this))
    }

    override fun declineRoom(room: Room): Completable {
        // The local unread reset starts only after the decline completes, so a failed request
        // leaves the unread count as it was.
        return roomsApi.declineRoom(room.id).lift(apiOperator<Any>()).subscribeOn(Schedulers.io()).doOnComplete{
            CoroutineBridge.run {
                ResetUnreadCountCoroutine(this, ResetUnreadMapper.apply(room)).execute()
            }.subscribe()
        }
    }

    override fun archiveRoom(room: Room): Completable {
        // Both Completables are subscribed together: the result completes when both do and fails
        // on the first error. currentUser is read with !! at call time, so it must already be set.
        return Completable.mergeArray(saveRoom(room), roomService.toggleBlockInRoom(room.recipient().id, room, session.currentUser!!)).lift(apiOperator<Any>()).subscribeOn(Schedulers.io())
    }

    override fun acceptRoom(room: Room): Completable {
        // As with declining, the unread reset runs only after the accept request completes.
        return roomsApi.acceptRoom(room.id).lift(apiOperator<Any>()).subscribeOn(Schedulers.io()).doOnComplete{
            CoroutineBridge.run {
                ResetUnreadCountCoroutine(this, ResetUnreadMapper.apply(room)).execute()
            }.subscribe()
        }
    }

    override fun disconnectRealtime(): Completable {
        return roomsApi.disconnectRealtime().lift(apiOperator<Any>()).subscribeOn(Schedulers.io())
    }

    override fun markRoomRead(room: Room): Completable {
        Logger.log("resetUnreadCount + ${room.readBy}")
        // This reset starts at once, whether or not the returned request is ever subscribed.
        CoroutineBridge.run { ResetUnreadCountCoroutine(this, ResetUnreadMapper.apply(room)).execute() }.subscribe()
        return roomsApi.markRoomRead(room.id).lift(apiOperator<Any>()).subscribeOn(Schedulers.io())
    }

    override fun sendMessage(message: Message, room: Room): Single<Message> {
        // The message is sent under the key message, and the server's reply message is emitted.
        return roomsApi.sendMessage(room.id, hashMapOf<String, Any>(
            "message" to message
        )).lift(apiOperator()).subscribeOn(Schedulers.io())
    }

}
