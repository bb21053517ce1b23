/*
 * Ignores geocoded locations, because LocationTracker's doOnNext step has already stored them.
 */
package app.messenger

import com.sytazo.app.models.Location
import io.reactivex.rxjava3.functions.Consumer

object NoOpLocationConsumer: Consumer<Location> {
    override fun accept(it: Location) {}
}
