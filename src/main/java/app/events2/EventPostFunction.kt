/*
 * The consumer side posts an Event to the user store as an update. The function side recomputes
 * one event's calculated distance in place and returns that same object.
 */
package app.events2

import app.planning.action.EventUpdateAction
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class EventPostFunction(val owner: EventRepositoryImpl) : Consumer<Any>, Function<Event, Event> {
    override fun accept(t: Any) {
        owner.userStore.dispatch(EventUpdateAction(t as Event))
    }

    override fun apply(t: Event): Event {
        val event = t as Event
        EventRepositoryImpl.updateCalculatedDistance(owner, event)
        return event
    }
}
