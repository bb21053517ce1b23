/*
 * For a chosen Location, dispatches SetOwner with its coordinates to the store. It then pushes the
 * same coordinates into the model's fetchEventsFromSearch subject and posts the location to
 * updateCitySearch.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import app.viewstate.SetOwner
import com.sytazo.app.models.Location
import io.reactivex.rxjava3.functions.Consumer

internal class UpdateCitySearch(
        private val component: AppComponentAccessors,
        private val model: MapViewModel
) : Consumer<Any> {

    override fun accept(t: Any) {
        val location = t as Location
        // The store is updated first, so anything reacting to fetchEventsFromSearch already sees
        // the new coordinates.
        component.storeRepository.dispatch(SetOwner(
                location.latLng
        ))
        model.fetchEventsFromSearch.onNext(location.latLng)
        model.updateCitySearch.postValue(location)
    }
}
