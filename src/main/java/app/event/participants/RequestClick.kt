/*
 * Forwards a click to the delegate's onRequestClick with true and this presenter's participant.
 */
package app.event.participants

import android.view.View

class RequestClick(val presenter : EventParticipantModel) : Function1<View, Unit> {
    override fun invoke(p1: View): Unit {
        presenter.delegate.onRequestClick(true, presenter.participant)
        return Unit
    }

}
