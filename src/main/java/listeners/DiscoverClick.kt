/*
 * A Kotlin function object used as a click handler. Invoking it ignores the tapped view and
 * forwards the place it was built with to the view model's onPlaceClick.
 */
package listeners

import android.view.View
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.search.PlaceSearchActivity

/**
 * The card's "discover" button: opens the place's detail screen (its photos and events).
 */
class DiscoverClick(private val activity: PlaceSearchActivity, private val place: Place) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.inputs.onPlaceClick(place)
    }
}
