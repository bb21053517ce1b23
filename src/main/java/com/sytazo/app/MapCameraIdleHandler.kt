/*
 * Acts as both filter and consumer for map camera updates. Coordinates pass only in user mode, and
 * a non-empty event list is copied into the map controller and opens the search panel.
 */
package com.sytazo.app

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class MapCameraIdleHandler(private val activity: MainActivity) : Predicate<LatLng>,
    Consumer<List<Event>> {

    override fun accept(value: List<Event>) {
        // An empty list leaves the existing map data and panel state untouched.
        if (value.isNotEmpty()) {
            activity.eventMapController?.setData(ArrayList(value))
            activity.toggleSearchPanel(true)
        }
    }

    override fun test(ignored: LatLng): Boolean {
        return activity.isUserMode()
    }
}
