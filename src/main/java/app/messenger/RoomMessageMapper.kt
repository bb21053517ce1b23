/*
 * Pairs each incoming Room with the Message fixed at construction, producing the pair
 * RoomMessageConsumer accepts.
 */
package app.messenger

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Function

class RoomMessageMapper(message: Message) : Function<Room, Pair<Room, Message>> {
    override fun apply(room: Room): Pair<Room, Message> {
        return Pair(room, message)
    }

    val message: Message = message
}
