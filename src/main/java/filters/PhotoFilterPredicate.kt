/*
 * An Rx predicate that filters places by their photos and records each outcome in a shared counter
 * object.
 */
package filters

import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps the places that have at least one photo, counting kept and dropped ones in [state].
 */
class PhotoFilterPredicate(private val state: PhotoFilterState) : Predicate<Place> {
    override fun test(place: Place): Boolean {
        // A null photo list and an empty one both count as dropped.
        val hasPhoto = !place.photos.isNullOrEmpty()
        if (hasPhoto) state.kept++ else state.dropped++
        return hasPhoto
    }
}
