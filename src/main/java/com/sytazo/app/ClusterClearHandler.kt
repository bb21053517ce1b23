package com.sytazo.app

import app.map.marker.EventMarkerController

/**
 * The value passed in is ignored; user markers and both event-marker collections are always
 * cleared.
 */
class ClusterClearHandler(private val activity: MainActivity) : Function1<Boolean?, Unit> {

    override fun invoke(output: Boolean?) {
        ay.a_2.a("in clearCluster")
        MainActivity.clearUserMarkers()

        ay.a_2.a("in clearEventCluster")
        for (marker in EventMarkerController.markers) {
            marker.remove()
        }
        // Markers are removed from the map before the list is cleared, so none are left on screen.
        EventMarkerController.markers.clear()

        ay.a_2.a("in clearEventCluster")
        for (marker2 in activity.mapInteractor.eventMarkers) {
            marker2.remove()
        }
        activity.mapInteractor.eventMarkers.clear()
    }
}
