/*
 * Toggles the event bottom sheet on a view click. An expanded sheet is collapsed after the map,
 * back-to-top and filter buttons are hidden. Any other state requests expansion, and a null sheet
 * makes both branches do nothing.
 */
package com.sytazo.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.MainBinding
import app.util.ViewUtils

class BottomSheetToggleHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (activity.eventBottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            // This handler hides these buttons but never shows them again.
            ViewUtils.gone((activity.binding as MainBinding).buttonMap)
            ViewUtils.gone((activity.binding as MainBinding).buttonBackToTop)
            ViewUtils.gone((activity.binding as MainBinding).buttonBottomFilter)
            activity.eventBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            activity.eventBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
