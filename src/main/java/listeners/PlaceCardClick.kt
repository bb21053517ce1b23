/*
 * A function object used as the card's click handler. Invoking it ignores the tapped view and
 * hands the place it was built with to the view model's onPlaceSelected.
 */
package listeners

import android.view.View
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.search.PlaceSearchActivity

/**
 * A tap on the place card of the place search: the place is picked (for the event being created)
 * and the search closes.
 */
class PlaceCardClick(private val activity: PlaceSearchActivity, private val place: Place) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.inputs.onPlaceSelected(place)
    }
}
