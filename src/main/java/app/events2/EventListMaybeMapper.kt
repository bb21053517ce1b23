/*
 * Updates every event's calculated distance in place for use in flatMap, then wraps the same list
 * in a Maybe that always emits it, even when empty.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class EventListMaybeMapper(private val owner: EventRepositoryImpl) : Function<List<Event>, Maybe<List<Event>>>
{
    override fun apply(t: List<Event>): Maybe<List<Event>> {
        for (t1 in t) {
            updateCalculatedDistance(owner, t1)
        }
        return Maybe.just(t)
    }
}
