/*
 * Clears the map of people and events: removes all user markers, then every marker held by
 * EventMarkerController and by the activity's map interactor, emptying both lists; the Boolean
 * argument is ignored.
 */
package com.sytazo.app

import app.map.marker.EventMarkerController

class ClusterClearHandler(private val activity: MainActivity) : Function1<Boolean?, Unit> {

    override fun invoke(output: Boolean?) {
        timber.log.Timber.d("in clearCluster")
        MainActivity.clearUserMarkers()

        timber.log.Timber.d("in clearEventCluster")
        for (marker in EventMarkerController.markers) {
            marker.remove()
        }
        // Emptying the list after removal stops it holding markers that are no longer on the map.
        EventMarkerController.markers.clear()

        timber.log.Timber.d("in clearEventCluster")
        for (marker2 in activity.mapInteractor.eventMarkers) {
            marker2.remove()
        }
        activity.mapInteractor.eventMarkers.clear()
    }
}
