/*
 * Adapts InterestedEventFragment.deleteEvent to a two-argument function, passing both nullable
 * strings through unchanged.
 */
package app.event.participants

class DeleteEventReference(
    private val receiver: InterestedEventFragment,
) : Function2<String?, String?, Unit> {
    override fun invoke(p1: String?, p2: String?) =
        receiver.deleteEvent(p1, p2)
}
