/*
 * Syncs a fetched message list into the user store, but only when the room store knows the room
 * id.
 */
package app.feed

import com.sytazo.app.models.Message

suspend fun messagesCoroutine(owner: FirestoreCommentRepository, roomId: String, messages: ArrayList<Message>) {
    if (owner.roomStore.getRoomById(roomId) != null) {
        owner.userStore.syncMessages(messages)
    }
}
