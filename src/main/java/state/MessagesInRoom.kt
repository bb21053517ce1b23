/*
 * Pairs a room with its messages, which are held as Any.
 */
package state

import com.sytazo.app.models.room.Room

class MessagesInRoom(
    val messages: List<Any>,
    val room: Room
)
