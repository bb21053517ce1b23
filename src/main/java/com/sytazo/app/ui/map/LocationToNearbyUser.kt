/*
 * Maps a Location to notificationRepository.searchLocationsInBounds for the current user;
 * currentUser must be set, or the !! throws NullPointerException.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import com.sytazo.app.models.Location
import io.reactivex.rxjava3.functions.Function

internal class LocationToNearbyUser(private val component: AppComponentAccessors, private val model: MapViewModel) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val location = t as Location
        val api = component.notificationRepository
        return api.searchLocationsInBounds(model.currentUser!!, null, location)
    }
}
