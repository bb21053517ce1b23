/*
 * apply sends a message to its room on the io scheduler. It runs RoomSendStart on subscribe, and
 * on failure runs SendErrorHandler before SendFailureFallback takes over. accept signals a
 * reconnect.
 */
package app.messenger

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomMessageHandler(val owner: MessengerService) : Function<Pair<Room, Message>, Any>,
    Consumer<Boolean> {

    /**
     * The Boolean's value is not checked, so true and false both push true into reconnectSubject.
     */
    override fun accept(it: Boolean) {
        owner.reconnectSubject.onNext(true)
    }

    override fun apply(pair: Pair<Room, Message>): Any {
        val room = pair.first
        val message = pair.second

        return owner.messageSender.sendMessage(message, room)
            .doOnSubscribe(RoomSendStart(owner, pair))
            .doOnError(SendErrorHandler(owner, pair))
            .onErrorResumeNext(SendFailureFallback(owner, pair))
            .subscribeOn(Schedulers.io())
    }
}
