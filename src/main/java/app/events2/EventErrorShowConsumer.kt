/*
 * On any error, posts an EventStarChange with favored set to true for the held event to the
 * owner's user store, without using the throwable.
 */
package app.events2

import com.sytazo.app.models.Event
import app.planning.action.EventStarChange
import io.reactivex.rxjava3.functions.Consumer

class EventErrorShowConsumer(
    private val owner: EventRepositoryImpl,
    private val event: Event
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        owner.userStore.post(EventStarChange(favored = true, item = event))
    }
}
