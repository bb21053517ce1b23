/*
 * Click handler that opens the participant row's overflow menu through
 * EventParticipantModel.showMenu, ignoring the clicked view.
 */
package app.event.participants

import android.view.View
import app.ui.binding.RequestItemBinding

class MoreClick(receiver: EventParticipantModel, binding: RequestItemBinding) : Function1<View, Unit>
by (
    { p1: View ->
        EventParticipantModel.showMenu(receiver, binding)
    })
