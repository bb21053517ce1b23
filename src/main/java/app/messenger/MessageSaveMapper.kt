/*
 * Saves each message through the owner's repository by way of CoroutineBridge.run and returns that
 * call's result.
 */
package app.messenger

import app.coroutines.CoroutineBridge
import com.sytazo.app.models.Message
import io.reactivex.rxjava3.functions.Function

class MessageSaveMapper(val owner: MessengerService) : Function<Message, Any> {
    override fun apply(t: Message): Any {
        return CoroutineBridge.run { owner.messageRepository.saveMessage(t) }
    }
}
