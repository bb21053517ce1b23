package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

/**
 * Map step that updates the event (PATCH activities/{id}) and passes on whatever updateEvent returns.
 */
class EventLoader(private val handler: EventRepositoryImpl) : Function<Event, Maybe<Event>> {
    override fun apply(event: Event): Maybe<Event> {
        return handler.updateEvent(event)
    }
}
