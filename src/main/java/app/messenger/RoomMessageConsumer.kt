/*
 * Unpacks a Room and Message pair, as RoomMessageMapper produces, and has the MessengerService
 * send that message to that room.
 */
package app.messenger

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Consumer

class RoomMessageConsumer(roomHandler: MessengerService) : Consumer<Pair<Room, Message>> {
    override fun accept(pair: Pair<Room, Message>) {
        val room: Room = pair.first
        val message: Message = pair.second
        this.roomHandler.sendMessage(message, room)
    }

    val roomHandler: MessengerService = roomHandler
}
