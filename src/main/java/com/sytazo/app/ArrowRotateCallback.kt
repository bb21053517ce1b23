/*
 * Turns the bottom sheet's state and drag into arrow rotation and map input. Expanding spins the
 * arrow to 180 degrees and collapsing returns it to 0, each with a 350 ms overshoot animation.
 * Every slide offset is forwarded to the map view model.
 */
package com.sytazo.app

import android.view.View
import android.view.animation.OvershootInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ArrowRotateCallback(private val activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling and hidden states leave the arrow where it is.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.binding.imageArrow.animate()
                    .rotation(180f)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(350)
                    .start()
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.binding.imageArrow.animate()
                    .rotation(0f)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(350)
                    .start()
            }

            else -> {}
        }
    }

    /**
     * Called on each drag frame, so the map side sees every intermediate offset, not only settled
     * states.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        activity.mapViewModel.mapInputs.bottomSheetSlide(slideOffset)
    }
}
