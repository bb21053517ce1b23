/*
 * Opens the decline-request sheet for the model's participant. The sheet's outcome goes to the
 * model's delegate through a RequestClickReference.
 */
package app.event.participants

import android.view.View
import app.account.showDeclineRequestSheet

class ParticipantsClickAction(
    val fragment: EventParticipantModel
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        showDeclineRequestSheet(
            fragment.activity,
            fragment.participant,
            RequestClickReference(fragment.delegate)
        )
    }
}
