/*
 * A serializable text search filter with an optional coordinate. setLatLnt fills the coordinate
 * from the session's current user through the app component graph, and removeLatLng clears it.
 */
package com.sytazo.app.models.filter

import app.di.AppComponent
import holder.ComponentHolder as ViewUtils
import java.io.Serializable

class FilterSearch(var text: String = "", var location: LocationLatLong? = null) : Serializable {

    fun removeLatLng() {
        location = null
    }

    // Uses the current user's location, if there is one
    fun setLatLnt() {
        // Clearing first means a missing user or location leaves null instead of a stale
        // coordinate.
        this.location = null
        (ViewUtils.instance as AppComponent)
            .componentGraph()
            .userSession().currentUser
            ?.location
            ?.apply {
                this@FilterSearch.location = LocationLatLong(
                    latitude = latitude.toDouble(),
                    longitude = longitude.toDouble()
                )
            }
    }

}
