/*
 * Redraws the map after the radius changes. In people mode it refreshes the user's marker, then
 * draws the radius circle around the given centre, zooms there and runs the user and event
 * searches at that point.
 */
package com.sytazo.app

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.User
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.libs.utils.MapHelper
import logging.Logger

class RadiusUpdatedObserver(val activity: MainActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Expects a Triple of user, centre and filter. Unlike the user-location handler, this
        // centres on the given point, not the user's position.
        val (user, latLng, filter) = p1 as Triple<User, LatLng, FilterEvent>
        val a = activity
        Logger.log("redrawFromRadiusUpdate")
        if (a.isPeopleMode()) {
            a.updateCurrentUserMarker(user)
        }
        MapHelper.drawCircleForRadius(
            latLng,
            filter.radius,
            a.googleMap,
            a,
        )
        // The !! throws if the map is not ready; the circle call above takes the nullable map
        // instead.
        MapHelper.zoomToLatLng(
            latLng,
            a.googleMap!!,
        )
        // Both searches always run here; the skip flag is neither read nor reset.
        a.mapViewModel.fetchUserFromSearch(latLng)
        a.mapViewModel.fetchEventSearch(latLng)
    }
}
