/*
 * Follows the same path as PlaceCardClick, passing its place to onPlaceSelected, so both taps
 * select the place the same way.
 */
package listeners

import android.view.View
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.search.PlaceSearchActivity

/**
 * A tap on the chips row of the place card: the same as a tap on the card, the place is picked.
 */
class PlaceChipClick(private val activity: PlaceSearchActivity, private val place: Place) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.inputs.onPlaceSelected(place)
    }
}
