/*
 * Writes the failure of one post to the log without changing the message.
 */
package app.messenger

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed post; the message itself is marked by SendFailureFallback.
 */
class SendErrorHandler(val owner: MessengerService, val pair: Pair<Room, Message>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The message is named by its tempId, the id it has carried since sendMessage created it.
        timber.log.Timber.e(error, "message %s not sent in room %s", pair.second.tempId, pair.first.id)
    }
}
