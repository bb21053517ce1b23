/*
 * Runs the owner's distance update on each event of the emitted list, in list order, then passes
 * that same list on; an empty list goes through unchanged.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class EventListPrefetchFunction(
    private val owner: EventRepositoryImpl
) : Function<List<Event>, List<Event>> {
    override fun apply(events: List<Event>): List<Event> {
        events!!.forEach { e -> owner.updateCalculatedDistance(e) }
        return events
    }
}
