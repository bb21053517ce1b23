/*
 * Updates the calculated distance of one emitted event through the owner, then returns that same
 * event object.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class EventPrefetchFunction(
    private val owner: EventRepositoryImpl
) : Function<Event, Event> {
    override fun apply(e: Event): Event {
        owner.updateCalculatedDistance(e!!)
        return e
    }
}
