/*
 * Writes the emitted banner URL into the held event and returns that same, now changed, event
 * instance.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class BannerUrlApplyFunction(
    private val event: Event
) : Function<String, Event> {
    override fun apply(bannerUrl: String): Event {
        event.bannerUrl = bannerUrl
        return event
    }
}
