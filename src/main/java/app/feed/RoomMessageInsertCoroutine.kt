/*
 * Stores an incoming message once. Cached ids are dropped, and so are messages with no room id or
 * whose room the room store does not have.
 */
package app.feed

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import java.util.Date
import logging.Logger

suspend fun roomMessageInsertCoroutine(it: FirestoreCommentRepository, message: Message, room: Room?) {
    if (it.userStore.isMessageCached(message.id)) return
    Logger.log("insertMessage d")
    message.roomId?.let { roomId ->
        it.roomStore.getRoomById(roomId)?.let { _ ->
            it.userStore.sendMessage(message)
            message.created?.let { msgDate: Date ->
                val lastCreated: Date? = room?.lastMessage?.created
                // The last message moves forward only when the known one is strictly older. For
                // example, 10:00 against 10:05 updates it, while equal times leave it as it is.
                if (lastCreated != null && lastCreated.before(msgDate)) {
                    it.roomStore.updateRoomLastMessage(message)
                }
            }
        }
    }
}
