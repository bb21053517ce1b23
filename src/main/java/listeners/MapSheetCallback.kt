/*
 * Reacts to state changes of the place card's bottom sheet by switching the visibility of another
 * sheet in the search screen's layout.
 */
package listeners

import android.view.View
import app.ui.binding.PlaceSearchBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sytazo.app.ui.place.search.PlaceSearchActivity

/**
 * The place card's sheet on the place search map: while a card is open the list of places nearby
 * steps aside, and it comes back once the card is closed.
 */
class MapSheetCallback(private val activity: PlaceSearchActivity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val list = (activity.binding as PlaceSearchBinding).bottomSheet
        // Only STATE_HIDDEN shows the list. Every other state, dragging and settling included,
        // hides it, and INVISIBLE keeps the list's space in the layout.
        list.visibility = if (newState == BottomSheetBehavior.STATE_HIDDEN) View.VISIBLE else View.INVISIBLE
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
