/*
 * Adapts EventPromotedDelegate into a (Boolean, Event) function that forwards each call to
 * onInterestedClick.
 */
package event.ui

import com.sytazo.app.models.Event

class InterestedClickFunction(
    private val delegate: EventPromotedViewHolder.EventPromotedDelegate
) : Function2<Boolean, Event, Unit> {
    override fun invoke(interested: Boolean, event: Event) {
        delegate.onInterestedClick(interested, event)
    }
}
