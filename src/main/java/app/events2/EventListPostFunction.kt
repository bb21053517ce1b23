/*
 * Serves as two stream callbacks. As a consumer it posts one Event to the user store as a hosted
 * event. As a function it recomputes each event's distance in place and returns the same list.
 */
package app.events2

import app.planning.action.AddHostedEvent
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class EventListPostFunction(val owner: EventRepositoryImpl) : Consumer<Any>, Function<List<Event>, List<Event>> {
    override fun accept(t: Any) {
        owner.userStore.dispatch(AddHostedEvent(t as Event))
    }

    override fun apply(t: List<Event>): List<Event> {
        val events = t as List<Event>
        for (event in events) {
            EventRepositoryImpl.updateCalculatedDistance(owner, event)
        }
        return events
    }
}
