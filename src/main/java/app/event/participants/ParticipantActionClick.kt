/*
 * Opens the participant sheet from the presenter's activity, wrapping the delegate in
 * CancelRequestReference so actions taken in the sheet reach it.
 */
package app.event.participants

import android.view.View
import app.account.showParticipantSheet

class ParticipantActionClick(val presenter: EventParticipantModel) : Function1<View, Unit> {
    override fun invoke(p1: View): Unit {
        presenter.activity.showParticipantSheet(presenter.participant, CancelRequestReference(presenter.delegate))
        return Unit
    }

}
