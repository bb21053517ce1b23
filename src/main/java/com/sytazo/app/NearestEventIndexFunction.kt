/*
 * Maps a position to the list index of the nearest event marker. It scans all markers by distance
 * in metres and reads the winner's event id from its tag. The activity's event map controller then
 * turns that id into a list position.
 */
package com.sytazo.app

import com.google.android.gms.maps.model.LatLng
import app.map.marker.EventMarkerController
import app.map.marker.EventMarkerTag
import com.sytazo.app.libs.utils.LocationUtils
import io.reactivex.rxjava3.functions.Function

class NearestEventIndexFunction<T, R>(private val activity: MainActivity) : Function<LatLng, Int> {
    override fun apply(it: LatLng): Int {
        val markers = EventMarkerController.markers
        // on equal distances the later marker wins
        val nearestEvent = if (markers.isNotEmpty()) {
            markers.reduce { nearest, marker ->
                if (LocationUtils.distanceMeters(
                        it.latitude,
                        it.longitude,
                        nearest.position.latitude,
                        nearest.position.longitude
                    ) < LocationUtils.distanceMeters(
                        it.latitude,
                        it.longitude,
                        marker.position.latitude,
                        marker.position.longitude
                    )
                ) nearest else marker
            }
        } else {
            null
        }
        // Falls back to 0 when there are no markers, when the tag id is null, or when the
        // controller is missing or returns null.
        return nearestEvent?.let { marker ->
            val eventId = (marker.tag as EventMarkerTag).id
            eventId?.let { activity.eventMapController?.getItemPositionById(it) }
        } ?: 0
    }
}
