/*
 * accept marks the session active and queues the message in the owner's pending subject. apply
 * takes only the first emission for the message's room and maps it through FirstRoomMapper and
 * RoomMessageMapper; a null roomId throws.
 */
package app.messenger

import com.sytazo.app.models.Message
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class MessagePublisherMapper(val owner: MessengerService) : Consumer<Message>,
    Function<Message, Observable<*>> {
    override fun accept(it: Message) {
        owner.authService.markActive()
        owner.pendingSubject.onNext(it)
    }

    override fun apply(message: Message): Observable<*> {
        return owner.roomRepository.observeRoom(message.roomId!!).take(1L)
            .map(FirstRoomMapper)
            .map(RoomMessageMapper(message))
            .toObservable()
    }
}
