package app.event.participants

import com.sytazo.app.models.User

/**
 * Function-reference shim for the host-menu's "set as host" row
 * (dispatches to `ParticipantViewHolder.ParticipantActions.onSetHasHost`).
 */
class SetHasHostRef(
    private val receiver: ParticipantViewHolder.ParticipantActions,
) : (User) -> Unit {
    override fun invoke(p1: User) {
        // Holds no state; only the receiver decides what setting a host does.
        receiver.onSetHasHost(p1)
    }
}
