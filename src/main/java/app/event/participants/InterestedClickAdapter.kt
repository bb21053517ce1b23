/*
 * Passes an interested toggle and its event unchanged to the fragment's onInterestedClick.
 */
package app.event.participants

import com.sytazo.app.models.Event

class InterestedClickAdapter(private val fragment: InterestedEventFragment) :
    (Boolean, Event) -> Unit {

    override fun invoke(show: Boolean, p2: Event) {
        fragment.onInterestedClick(show, p2)
    }
}
