/*
 * Plays two Rx roles through two shared instances. As an error consumer it logs the throwable; as
 * a mapper it writes the pair's Message into the Room's lastMessage in place and returns that
 * Room. Pairs holding other types fail the casts.
 */
package app.messenger

import logging.Logger
import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class RoomMessageHandler2 : Consumer<Throwable>, Function<Pair<*, *>, Room> {
    override fun accept(e: Throwable) {
        Logger.logError(e)
    }

    override fun apply(pair: Pair<*, *>): Room {
        (pair.first as Room).lastMessage = pair.second as Message
        val room: Room = pair.first as Room
        return room
    }

    companion object {
        @JvmField
        val consumerInstance: RoomMessageHandler2 = RoomMessageHandler2()

        @JvmField
        val functionInstance: RoomMessageHandler2 = RoomMessageHandler2()
    }
}
