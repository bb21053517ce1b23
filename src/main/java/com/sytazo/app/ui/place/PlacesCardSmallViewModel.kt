/*
 * View model behind the small place card sheet. A selected place is posted to the store repository
 * as a PlaceSelectedEvent, and the sheet is told to close. inputs and outputs are this same
 * object, seen through its input and close interfaces.
 */
package com.sytazo.app.ui.place

import androidx.lifecycle.MutableLiveData
import autodispose2.lifecycle.LifecycleScopes
import app.di.AppComponentAccessors
import app.planning.action.PlaceSelectedEvent
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.base.BaseViewModel
import place.PlaceCloseable

interface PlacesCardSmallViewModel {

    class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment),
        PlaceCardSmallInputs, PlaceCloseable {

        val inputs: PlaceCardSmallInputs = this

        private val dismiss = MutableLiveData<Boolean>()
        override fun close(): MutableLiveData<Boolean> = dismiss

        val outputs: PlaceCloseable = this

        override fun onPlaceClick(place: Place) {

        }

        override fun onPlaceSelected(place: Place) {
            environment.storeRepository.post(PlaceSelectedEvent(place))
            // postValue may be called from any thread; observers get true on the main thread.
            dismiss.postValue(true)
        }

        override fun requestScope() = LifecycleScopes.resolveScopeFromLifecycle(this)
    }
}
