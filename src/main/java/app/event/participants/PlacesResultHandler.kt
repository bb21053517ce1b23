/*
 * Handles a place search result. A single match is shown and stored in the view model at once,
 * several matches open the small place-card bottom sheet, and an empty list does nothing.
 */
package app.event.participants

import androidx.appcompat.app.AppCompatActivity
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.event.CreateEventViewModel
import com.sytazo.app.ui.place.PlaceCardSmallDialogFragment

class PlacesResultHandler(
    private val fragment: CreateEventFragment,
) : Function1<List<Place>, Unit> {
    override fun invoke(places: List<Place>) {
        with(fragment) {
            if (places.size == 1) {
                showPlace(places.first())
                (viewModel as CreateEventViewModel?)?.inputs?.onPlaceSet(places.first())
            } else if (places.size > 1) {
                val bottomSheetFragment =
                    PlaceCardSmallDialogFragment()
                // The cast throws unless the fragment's context is an AppCompatActivity.
                bottomSheetFragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "BottomSheetPlacesSmall",
                )
            }
        }
    }
}
