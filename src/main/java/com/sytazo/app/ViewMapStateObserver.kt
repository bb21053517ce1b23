/*
 * Forwards every non-null list state to the activity's event sort controller; a null state, or a
 * controller not set yet, changes nothing.
 */
package com.sytazo.app

import com.sytazo.app.ui.map.MapViewModel

/** Rebuilds the sortable event list (tab, events, campaigns) from each new map list state. */
class ViewMapStateObserver(private val activity: MainActivity) : (MapViewModel.ViewMapState?) -> Unit {
    override fun invoke(state: MapViewModel.ViewMapState?) {
        if (state != null) {
            activity.eventSortController?.setData(state)
        }
    }
}
