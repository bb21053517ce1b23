/*
 * Error-recovery function for a message post that turns the failure into the pending message
 * itself, marked as failed.
 */
package app.messenger

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Replaces a failed post by the message stored again with status "error", so the stream of
 * pending messages goes on and the chat shows the message as not sent (with a retry).
 */
class SendFailureFallback(val owner: MessengerService, val pair: Pair<Room, Message>) :
    Function<Throwable, SingleSource<Message>> {
    override fun apply(error: Throwable): SingleSource<Message> {
        val message = pair.second
        // markFailed sets status error on this very object at once and saves it on subscription;
        // the same instance is then emitted, which the send pipeline recognizes by identity and
        // does not store again. A failed save still ends in an error.
        return owner.markFailed(message).andThen(Single.just(message))
    }
}
