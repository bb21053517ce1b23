/*
 * Applies a modified message. An uncached message is sent as new, and the room's last message
 * moves to it when the known one is older. A cached message is saved over its old copy. The last
 * message is then updated only when it is this same message and its date in room is older.
 */
package app.feed

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import logging.Logger

suspend fun roomSubscriptionCoroutine(it: FirestoreCommentRepository, message: Message, room: Room?) {
    if (!it.userStore.isMessageCached(message.id)) {
        Logger.log("insertMessage")
        it.userStore.sendMessage(message)
        val lastCreated = room?.lastMessage?.created
        if (lastCreated != null && lastCreated.before(message.created)) {
            it.roomStore.updateRoomLastMessage(message)
        }
        return
    }
    // An uncached message has already returned above, so only cached messages are saved here.
    it.userStore.saveMessage(message)

    // The room is looked up by the message's room id.
    val id = message.roomId?.let { roomId -> it.roomStore.getRoomById(roomId) }?.lastMessage?.id
    if (id == message.id) {
        val lastCreated = room?.lastMessage?.created
        if (lastCreated != null && lastCreated.before(message.created)) {
            it.roomStore.updateRoomLastMessage(message)
        }
    }
}
