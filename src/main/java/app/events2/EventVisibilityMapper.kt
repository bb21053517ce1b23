/*
 * Rx flat-map step that forwards each event to the owner's createEvent together with the fixed
 * visibility flag.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class EventVisibilityMapper(val owner: EventRepositoryImpl, val visible: Boolean):Function<Event, MaybeSource<Event>> {
    override fun apply(event: Event): MaybeSource<Event> {
       return owner.createEvent(visible, event)
    }
}
