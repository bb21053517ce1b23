/*
 * When run, dispatches one of three planning actions to the repository's user store. It picks the
 * action by kind and casts the two captured values to match.
 */
package app.events2

import app.planning.action.CancelEvent
import app.planning.action.KickParticipant
import app.planning.action.UpdateHost
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Action
import java.io.Serializable

class BusPostAction(val host: EventRepositoryImpl, val first: Serializable, val second: Serializable, val kind: Int) : Action {
    // kind selects which action is posted and how the two captured values are read
    override fun run() {
        // With 0, the two values must be an Event and a User, and with 1 an event id string and a
        // User. Any other kind, not only 2, posts KickParticipant from two id strings. A value of
        // the wrong type throws ClassCastException at run time.
        when (kind) {
            0 -> {
                val event = first as Event
                val user = second as User
                host.userStore.dispatch(CancelEvent(event, user))
            }
            1 -> {
                val eventId = first as String
                val user = second as User
                host.userStore.dispatch(UpdateHost(eventId, user))
            }
            else -> {
                val activityId = first as String
                val participantId = second as String
                host.userStore.dispatch(KickParticipant(activityId, participantId))
            }
        }
    }
}
