/*
 * Swaps the places list inside the current around-me state object. If the LiveData holds no value
 * nothing happens, and because value is never reassigned, this call does not notify observers.
 */
package com.sytazo.app.ui.place.search

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.search.PlaceSearchViewModel.ViewModel

class SetNearbyPlacesAction(private val places: List<Place>) : Function1<MutableLiveData<ViewModel.AroundMeState>, Unit> {
    override fun invoke(state: MutableLiveData<ViewModel.AroundMeState>) {
        state.value?.apply {
            this.places = this@SetNearbyPlacesAction.places
        }
    }
}
