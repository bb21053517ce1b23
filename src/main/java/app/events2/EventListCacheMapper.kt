/*
 * Updates the calculated distance of every event in place and returns the same list, so an empty
 * list passes straight through.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class EventListCacheMapper(private val owner: EventRepositoryImpl) : Function<List<Event>, List<Event>>
{
    override fun apply(t: List<Event>): List<Event> {
        for (t1 in t) {
            updateCalculatedDistance(owner, t1)
        }
        return t
    }
}
