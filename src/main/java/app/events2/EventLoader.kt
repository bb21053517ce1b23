package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

/**
 * Map step that starts the event and passes on whatever startEvent returns.
 */
class EventLoader(private val handler: EventRepositoryImpl) : Function<Event, Maybe<Event>> {
    override fun apply(event: Event): Maybe<Event> {
        return handler.updateEvent(event)
    }
}
