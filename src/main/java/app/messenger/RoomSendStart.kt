/*
 * A callback that receives a post's Disposable without using it, stamps the messenger's last use
 * and counts a sent message.
 */
package app.messenger

import com.sytazo.app.models.Message
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs when a message's post starts: the send is counted, and the messenger marked as in use.
 */
class RoomSendStart(val owner: MessengerService, val pair: Pair<Room, Message>) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        owner.authService.markActive()
        owner.analytics.trackMessageSent()
    }
}
