/*
 * Wraps a blocking Geocoder lookup as an Rx source that runs on whatever thread subscribes to it.
 */
package reactivelocation

import android.content.Context
import android.location.Address
import android.location.Geocoder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.Locale

/**
 * Looks up the address of a point with the platform Geocoder: emits the list found (at most one
 * address, possibly empty) and completes, or fails with the geocoder's IOException.
 */
class ReverseGeocodeSource(
    private val context: Context,
    private val locale: Locale,
    private val latitude: Double,
    private val longitude: Double
) : ObservableOnSubscribe<List<Address>> {
    override fun subscribe(emitter: ObservableEmitter<List<Address>>) {
        try {
            @Suppress("DEPRECATION")
            val addresses = Geocoder(context, locale).getFromLocation(latitude, longitude, 1)
            // A subscriber that left during the lookup gets nothing.
            if (!emitter.isDisposed) {
                // A null result becomes an empty list, since RxJava forbids null items.
                emitter.onNext(addresses ?: emptyList())
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // tryOnError drops the error if the stream is already disposed, instead of passing it
            // to RxJava's global error handler.
            emitter.tryOnError(e)
        }
    }
}
