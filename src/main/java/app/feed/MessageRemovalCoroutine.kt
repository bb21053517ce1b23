/*
 * Passes a removed message to editMessage, but only when the user store already caches its id.
 */
package app.feed

import com.sytazo.app.models.Message

suspend fun messageRemovalCoroutine(it: FirestoreCommentRepository, message: Message) {
    if (it.userStore.isMessageCached(message.id)) {
        it.userStore.editMessage(message)
    }
}
