/*
 * Sets each event's calculatedDistance from the signed-in user's location before the list goes on
 * down a Maybe chain, as used by PlaceRepository.loadEventsOnDate.
 */
package app.events2

import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.annotations.NonNull
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class EventDistanceMapper(val owner: PlaceRepository) : Function<List<Event>, Maybe<List<Event>>> {
    @NonNull
    override fun apply(@NonNull response: List<Event>): Maybe<List<Event>> {
        for (data in response) {
            // Reread for each event, so a session change during the loop can give events in one
            // list different reference points.
            val location = owner.session.user?.location
            if (location?.hasLocationCoordinate() == true && data.location != null && data.hasLocationCoordinate()) {
                val locationData = data.location!!
                val distance = LocationUtils.distanceMeters(
                    location.latitude!!,
                    location.longitude!!,
                    locationData.latitude!!,
                    locationData.longitude!!
                )
                data.calculatedDistance = distance
            } else {
                // Zero stands for both "no coordinates on one side" and "same spot", so callers
                // cannot tell the two apart.
                data.calculatedDistance = 0
            }
        }

        // Events are changed in place and the same list is always emitted, including an empty one.
        return Maybe.just(response)
    }
}
