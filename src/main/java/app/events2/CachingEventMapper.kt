/*
 * Rx mapper that updates an event's calculated distance in place and returns that same event.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class CachingEventMapper(private val owner: EventRepositoryImpl) : Function<Event, Event> {
    override fun apply(t: Event): Event {
        updateCalculatedDistance(owner, t)
        return t
    }
}
