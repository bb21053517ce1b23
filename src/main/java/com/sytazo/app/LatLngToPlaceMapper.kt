/*
 * Maps a map coordinate to whatever marker the activity's map interactor finds nearest, passing on
 * null when it returns none.
 */
package com.sytazo.app

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.function.Function

class LatLngToPlaceMapper(private val activity: MainActivity) : Function<LatLng, Marker?> {
    override fun apply(p1: LatLng): Marker? = activity.mapInteractor.findNearestMarker(p1)
}
