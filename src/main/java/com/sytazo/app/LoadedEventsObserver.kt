/*
 * For each loaded event list, sets the map's search flags, turns the loader off and draws the
 * events, in that order.
 */
package com.sytazo.app

import com.sytazo.app.models.Event
import logging.Logger

class LoadedEventsObserver(private val activity: MainActivity) : (List<Event>) -> Unit {

    /**
     * Ignored unless the activity is in event mode, so a late result cannot overwrite the map
     * after switching modes.
     */
    override fun invoke(p1: List<Event>) {
        if (activity.isEventMode()) {
            Logger.log("loadedEvent")
            activity.searchAreaVisible = true
            // markerTapped becomes true here; it is the same flag that CloseClick sets back to
            // false.
            activity.markerTapped = true
            activity.searchButtonHidden = false
            activity.switchLoadingUI(false)
            activity.mapEvents(p1)
        }
    }
}
