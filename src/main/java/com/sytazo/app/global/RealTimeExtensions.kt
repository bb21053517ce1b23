/*
 * Extension helpers that tie the realtime layer to the room store. update checks a stored room
 * after a realtime change and clears that room's unread-notification entry when the user wrote its
 * last message. The sync functions refetch rooms through the services reached via ComponentHolder
 * and complete without a value.
 */
package com.sytazo.app.global

import app.di.AppComponent
import app.messenger.EnvironmentConfig
import app.notify.RoomNotifier
import com.sytazo.app.models.User
import com.sytazo.app.models.exceptions.ResponseException
import com.sytazo.app.models.room.Room
import holder.ComponentHolder
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import repository.RoomSource

/** The signed-in user as the environment holds it; null before the first load. */
fun EnvironmentConfig.current(): User? = currentUser

/**
 * Looks at a room just stored by the realtime listener: when its last message is the user's own (sent from another
 * device), the room's pending message notifications are dropped. Tells whether they were.
 */
fun RoomSource.update(roomId: String, user: User?): Boolean {
    // runBlocking holds the calling thread until the stored room is read; an unknown roomId gives
    // false and removes nothing.
    val room = runBlocking { getRoomById(roomId) } ?: return false
    // A null user, or a room without a last message, also gives false, since a null sender never
    // equals user.id.
    if (user == null || room.lastMessage?.senderId != user.id) return false
    // remove returns the previous entry, so the result is true only when the room had pending
    // counts.
    return RoomNotifier.unreadCounts.remove(roomId) != null
}

/** Registers the realtime listeners that are not registered yet (and reloads the rooms while active). */
fun RealTimeService.read() = subscribeToRoomRealTime()

/** Reads every room from the server (GET rooms) and stores them. */
fun RoomSource.syncRooms(): Completable =
    (ComponentHolder.component as AppComponent).componentGraph().apiMessengerServices().getRoom().ignoreElement()

/**
 * Reads one room from the server (GET rooms/{id}) and stores it; a room the server no longer has (404) is deleted here
 * and reported on the store's roomNotFound.
 */
fun RoomSource.syncRoom(roomId: String): Completable {
    val graph = (ComponentHolder.component as AppComponent).componentGraph()
    return graph.apiMessengerServices().getRoomById(roomId).ignoreElement().onErrorResumeNext { error: Throwable ->
        if (error is ResponseException && error.response()?.code() == 404) {
            // The event carries a new Room with only its id set, because the stored room is being
            // deleted.
            deleteRoom(roomId).doOnComplete { graph.store().events.roomNotFound.onNext(Room().apply { id = roomId }) }
        } else Completable.error(error)
    }
}
