/*
 * Gathers in one callback type everything the search screen reports upward, adding its own events
 * to those of the search and around-me adapters.
 */
package com.sytazo.app.ui.place.search

import com.google.android.gms.maps.model.LatLngBounds

interface PlaceSearchListener : PlaceSearchAdapter.Listener, PlaceAroundMeAdapter.Listener {
    fun onDismiss()
    fun viewBoundChanged(bounds: LatLngBounds)
    fun triggerScreenView()
    fun loadNearByPlace()
    fun searchTerm(term: String)
}
