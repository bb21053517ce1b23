/*
 * LiveData observer whose behaviour is picked by a type code. Payload and extra are untyped and
 * are cast on each change to suit that type. Type 0 expects a User and a PreviewEventFragment, and
 * it answers an EventCommentsState either with the remove-participant sheet or with a message.
 */
package app.event.participants

import androidx.lifecycle.Observer
import com.sytazo.app.R
import com.sytazo.app.models.User
import app.account.showRemoveParticipantSheet
import state.EventCommentsState

// type 0 handles the remove-participant flow; any other type forwards to the payment flow
class ObserverAction(val type: Int, val payload: Any?, val extra: Any?) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // Any type other than 0 throws IllegalArgumentException on the first emission.
        when (type) {
            0 -> handleRemoveParticipant(payload as User, extra as PreviewEventFragment, data as EventCommentsState?)
            else -> throw IllegalArgumentException("observer type $type")
        }
    }

    fun handleRemoveParticipant(user: User, fragment: PreviewEventFragment, stateData: EventCommentsState?) {
        // A null state, or a state without an event, is ignored.
        val event = stateData?.event ?: return

        // Removal is offered for free events or for users who are not participants. A paid event
        // that the user already joined gets the informational message instead.
        if (!event.isPaid || !event.isUserParticipant(user.id)) {
            showRemoveParticipantSheet(event, user, fragment.requireActivity(), RemoveParticipantLambda(fragment.viewModel!!))
        } else {
            fragment.showMessage(fragment.getString(R.string.event_remove_participant_display))
        }
    }
}
