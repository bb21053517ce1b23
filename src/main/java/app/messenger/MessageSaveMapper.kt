package app.messenger

import com.sytazo.app.models.Message
import io.reactivex.rxjava3.functions.Function

/**
 * Hands each message to the repository to be saved.
 */
class MessageSaveMapper(val owner: MessengerService) : Function<Message, Any> {
    override fun apply(t: Message): Any {
        return owner.messageRepository.saveMessage(t)
    }
}
