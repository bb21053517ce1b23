/*
 * Handles a loaded place list: it records an analytics view, gives the list to the map interactor
 * and to the place adapter, then highlights the marker nearest to the camera target.
 */
package com.sytazo.app

import com.sytazo.app.models.place.Place
import logging.Logger

class LoadedPlacesObserver(private val activity: MainActivity) : (List<Place>) -> Unit {
    override fun invoke(p1: List<Place>) {
        // Applied only in user mode; place results arriving in event mode are dropped.
        if (activity.isUserMode()) {
            Logger.log("placeActive")
            (activity.viewModel as MainViewModel?)?.environment?.getSettingsRepository()
                ?.trackViewPlaceResults()
            activity.mapInteractor.setPlaces(p1)
            activity.mapPlaceAdapter.setData(p1)
            // With no map or camera target yet, the list is updated but no marker is highlighted.
            val cameraPosition = activity.googleMap?.cameraPosition
            if (cameraPosition?.target != null) {
                activity.showPlaceMarker(
                    activity.mapInteractor.findNearestMarker(cameraPosition.target)
                )
            }
        }
    }
}
