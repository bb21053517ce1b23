/*
 * Forwards a marker to showPlaceMarker unless the place card sheet is hidden. A null sheet does
 * not equal STATE_HIDDEN, so the marker is still shown.
 */
package com.sytazo.app

import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.functions.Consumer

class MarkerSelectHandler(private val activity: MainActivity) : Consumer<Marker> {
    override fun accept(value: Marker) {
        if (
            activity.placeCardBottomSheet?.state == BottomSheetBehavior.STATE_HIDDEN
        ) return
        activity.showPlaceMarker(value)
    }
}
