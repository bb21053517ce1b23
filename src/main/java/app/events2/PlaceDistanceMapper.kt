/*
 * Fills in calculatedDistance on every place in a list through the repository's
 * updatePlaceDistance and returns the same list.
 */
package app.events2

import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.annotations.NonNull
import io.reactivex.rxjava3.functions.Function

class PlaceDistanceMapper (val owner: PlaceRepository) : Function<List<Place>, List<Place>> {
    @NonNull
    override fun apply(@NonNull response: List<Place>): List<Place> {
        for (data in response){
            owner.updatePlaceDistance(data)
        }
        // The same instance is returned, mutated in place.
        return response
    }
}
