/*
 * Exposes the search screen's observable state as read-only LiveData streams: the main view state,
 * the around-me state, nearby loading, dismissal requests and a place to open.
 */
package com.sytazo.app.ui.place.search

import androidx.lifecycle.LiveData
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.search.PlaceSearchViewModel.ViewModel

interface PlaceSearchViewStates {
    fun viewState(): LiveData<ViewModel.ViewState>
    fun aroundMeViewState(): LiveData<ViewModel.AroundMeState>
    fun nearMeLoading(): LiveData<Boolean>
    fun dismiss(): LiveData<Boolean>
    fun openPlace(): LiveData<Place>
}
