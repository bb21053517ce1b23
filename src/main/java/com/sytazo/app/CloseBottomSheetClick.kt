/*
 * A click handler that flips the activity's place sheet between its expanded and collapsed states.
 */
package com.sytazo.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Toggles the place sheet: collapsing it also resets it, any other state expands it. Does nothing
 * if there is no sheet.
 */
class CloseBottomSheetClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.placeBottomSheet?.let {
            // Any state other than expanded, including dragging, settling or hidden, counts as not
            // expanded, so the click expands the sheet.
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                it.state = BottomSheetBehavior.STATE_COLLAPSED
                activity.resetPlaceSheet()
            } else {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
