/*
 * Inserts the room into the owner's room store if needed and returns it; a null room throws.
 */
package app.events2

import com.sytazo.app.models.room.Room

suspend fun joinRoomCoroutine(owner: MessengerImpl, room: Room?): Room {
    owner.roomStore.insertRoomIfNeeded(room!!)
    return room
}
