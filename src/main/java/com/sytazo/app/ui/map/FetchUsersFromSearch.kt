/*
 * Turns a map position into a user search around it for the view model's current user, and
 * swallows any failure into an empty result.
 */
package com.sytazo.app.ui.map

import com.google.android.gms.maps.model.LatLng
import app.di.AppComponentAccessors
import logging.Logger
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class FetchUsersFromSearch(
    private val environment: AppComponentAccessors,
    private val viewModel: MapViewModel,
) : Function<LatLng, MaybeSource<List<User>>> {
    /**
     * The current user must be set before this runs, or the !! throws.
     */
    override fun apply(position: LatLng): MaybeSource<List<User>> {
        Logger.log("fetchUsersFromSearch")
        return environment.locationRepository
            .searchUsersAt(viewModel.currentUser!!, position)
            .onErrorResumeNext(IgnoreErrorFunction.instance)
    }
}
