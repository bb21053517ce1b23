/*
 * Rx consumer that dispatches each emitted event to the owner's user store as an AddComment
 * action.
 */
package app.events2

import app.planning.action.AddComment
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer

class EventEmitConsumer(private val owner: EventRepositoryImpl) : Consumer<Event> {
    override fun accept(t: Event) {
        owner.userStore.dispatch(AddComment(t))
    }
}
