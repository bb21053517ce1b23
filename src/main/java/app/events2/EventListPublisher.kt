/*
 * Recomputes each event's calculated distance in place, then stores the list through the user
 * store and passes the same list on.
 */
package app.events2

import app.planning.action.StoreEventsOnly
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class EventListPublisher(val owner: EventRepositoryImpl) : Function<List<Event>, List<Event>> {
    override fun apply(t: List<Event>): List<Event> {
        val events = t as List<Event>
        for (event in events) {
            EventRepositoryImpl.updateCalculatedDistance(owner, event)
        }
        owner.userStore.dispatch(StoreEventsOnly(events))
        return events
    }
}
