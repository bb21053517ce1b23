/*
 * Posts a RequestJoin action for the captured event. It pairs the session environment's current
 * user with the participants DTO that was received.
 */
package app.events2

import app.planning.action.RequestJoin
import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.EventParticipantsDTO
import app.di.AppComponent
import holder.ComponentHolder
import io.reactivex.rxjava3.functions.Consumer

class ParticipantsConsumer(
    val owner: EventRepositoryImpl,
    val event: Event
) : Consumer<Any> {
    override fun accept(t: Any) {
        val dto = t as EventParticipantsDTO
        val reducer = owner.userStore
        // Throws if the environment has no current user.
        val currentUser = (ComponentHolder.component as AppComponent).session().environment().currentUser!!
        reducer.dispatch(RequestJoin(event, currentUser, dto))
    }
}
