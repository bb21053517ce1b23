package app.event.participants

/**
 * Function-reference shim for the host-menu's "remove participant" row.
 */
class ParticipantRemoveRef(
    private val receiver: ParticipantViewHolder.ParticipantActions,
) : (Pair<*, *>) -> Unit {
    override fun invoke(p1: Pair<*, *>) {
        // The pair is passed on unchanged; the receiver interprets its contents.
        receiver.onParticipantRemoveClick(p1)
    }
}
