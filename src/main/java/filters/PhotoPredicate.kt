/*
 * Stateless counterpart of PhotoFilterPredicate: the same photo test, without the counting.
 */
package filters

import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps the places that have at least one photo.
 */
class PhotoPredicate : Predicate<Place> {
    override fun test(place: Place): Boolean = !place.photos.isNullOrEmpty()
}
