package com.sytazo.app

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * When the sheet is hidden, the map-click handler runs with a point at (0, 0), so hiding takes the
 * same path as tapping the map.
 */
class BottomSheetCallback(private val activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.onMapClick(LatLng(0.0, 0.0))
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
