/*
 * A map step that hands each place to the repository's updatePlaceDistance and then emits that
 * same instance.
 */
package app.events2

import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.functions.Function

class PlaceRecorder(private val handler: PlaceRepository) : Function<Place, Place> {
    override fun apply(place: Place): Place {
        handler.updatePlaceDistance(place!!)
        return place
    }
}
