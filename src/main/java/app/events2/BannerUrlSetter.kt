/*
 * Writes each incoming banner URL onto the held event and returns that same, now changed, event
 * instance.
 */
package app.events2

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class BannerUrlSetter (val event: Event): Function<String, Event> {
    override fun apply(bannerUrl: String): Event {
        return event.apply { this.bannerUrl = bannerUrl }
    }
};
