/*
 * Writes search results into the around-me state's places list, the same field the nearby action
 * writes, so whichever runs last wins. A null state value is left untouched.
 */
package com.sytazo.app.ui.place.search

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.search.PlaceSearchViewModel.ViewModel

class SetSearchResultsAction(private val places: List<Place>) : Function1<MutableLiveData<ViewModel.AroundMeState>, Unit> {
    override fun invoke(state: MutableLiveData<ViewModel.AroundMeState>) {
        state.value?.apply {
            this.places = this@SetSearchResultsAction.places
        }
    }
}
