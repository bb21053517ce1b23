package app.events2

import actions.StoreEventsOnly
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

/**
 * Fills in the distance for each event before StoreEventsOnly is dispatched, so the store receives
 * events with distances set.
 */
class EventListPublisher<T, R>(val owner: EventRepositoryImpl) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val events = t as List<Event>
        for (event in events) {
            EventRepositoryImpl.updateCalculatedDistance(owner, event)
        }
        owner.userStore.dispatch(StoreEventsOnly(events))
        return events
    }
}
