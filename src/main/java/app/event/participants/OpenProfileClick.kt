/*
 * Forwards a click to the delegate's profile opener; the participant's user must be non-null or
 * the !! throws.
 */
package app.event.participants

import android.view.View

class OpenProfileClick(val presenter: EventParticipantModel) : Function1<View, Unit> {
    override fun invoke(p1: View): Unit {
        presenter.delegate.onOpenProfile(presenter.participant.user!!)
        return Unit
    }

}
