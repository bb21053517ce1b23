/*
 * Routes an invite click to EventParticipantModel's static handleInviteClick, passing the
 * presenter and this row's binding.
 */
package app.event.participants

import android.view.View
import app.ui.binding.RequestItemBinding

class ParticipantInviteClick(val presenter : EventParticipantModel, val binding: RequestItemBinding) : Function1<View, Unit> {
    override fun invoke(p1: View): Unit {
        EventParticipantModel.handleInviteClick(presenter, binding)
        return Unit
    }
}
