/*
 * Opens the messenger for the participant's user through the model's delegate. That user must be
 * non-null, or the !! throws.
 */
package app.event.participants

import android.view.View

class MessageHostClickAction(
    val fragment: EventParticipantModel
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.delegate.openMessenger(fragment.participant.user!!);
    }
}
