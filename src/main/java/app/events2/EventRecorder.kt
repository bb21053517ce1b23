/*
 * A map step that hands the event to the repository's updateCalculatedDistance and then emits that
 * same instance.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class EventRecorder(private val store: EventRepositoryImpl) : Function<Event, Event> {
    override fun apply(event: Event): Event {
        store.updateCalculatedDistance(event)
        return event
    }
}
