/*
 * Shows the fragment's close button only while its bottom sheet is fully expanded and hides it in
 * every other state. Sliding is ignored, so the button changes only when the sheet settles into a
 * new state.
 */
package app.place.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.setVisible

class BottomSheetCloseButtonCallback(val fragment: PlaceDetailFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val showCloseButton = newState == BottomSheetBehavior.STATE_EXPANDED
        fragment.binding.imageViewCloseBottomSheet.setVisible(showCloseButton)
    }
}
