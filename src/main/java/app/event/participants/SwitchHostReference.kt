/*
 * Adapts PreviewEventFragment.switchHost to a one-argument function taking the event.
 */
package app.event.participants

import com.sytazo.app.models.Event

class SwitchHostReference(
    private val receiver: PreviewEventFragment,
) : Function1<Event, Unit> {
    override fun invoke(p1: Event) =
        receiver.switchHost(p1)
}
