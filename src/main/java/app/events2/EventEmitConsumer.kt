package app.events2

import app.state.events.AddComment
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer

class EventEmitConsumer<T>(private val owner: EventRepositoryImpl) : Consumer<Event> {
    override fun accept(t: Event) {
        // Each emitted event is dispatched to the store as an added comment.
        owner.userStore.dispatch(AddComment(t))
    }
}
