/*
 * On each location update, redraws the user's marker in people mode, draws the filter radius
 * around the user and zooms the map there. Then it starts the user and event searches at that
 * point.
 */
package com.sytazo.app

import com.sytazo.app.models.User
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.libs.utils.MapHelper
import logging.Logger

class LocationUpdatedObserver(val activity: MainActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Expects a Pair of user and filter; anything else throws.
        val (user, filter) = p1 as Pair<User, FilterEvent>
        val a = activity
        Logger.log("redrax")
        // The user's marker is only redrawn in people mode.
        if (a.isPeopleMode()) {
            a.updateCurrentUserMarker(user)
        }
        MapHelper.drawCircleForRadius(
            user.location.latLng,
            filter.radius,
            a.googleMap,
            a,
        )
        // Throws if the map is not ready yet.
        MapHelper.zoomToLatLng(
            user.location.latLng,
            a.googleMap!!,
        )
        // Both searches run in every mode, and both use the same point as the circle and the zoom.
        a.mapViewModel.fetchUserFromSearch(user.location.latLng)
        a.mapViewModel.fetchEventSearch(user.location.latLng)
    }
}
