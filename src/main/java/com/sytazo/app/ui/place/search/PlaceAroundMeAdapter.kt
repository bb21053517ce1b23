/*
 * Turns an AroundMeState into Epoxy models. setData stores the state and asks for a rebuild, and
 * buildModels adds one regular place card per place, keyed by the place id.
 */
package com.sytazo.app.ui.place.search

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.ui.place.search.PlaceSearchViewModel.ViewModel

/**
 * Epoxy controller of the places around the user (POST places/nearby): one card a place, with
 * its photos and a button to pick it.
 */
class PlaceAroundMeAdapter(private val listener: Listener) : EpoxyController() {

    interface Listener : PlaceCardRegularViewHolder.PlaceCardRegularListener

    private var state: ViewModel.AroundMeState? = null

    override fun buildModels() {
        // With no state yet, or no places, nothing is shown.
        state?.places?.forEach { place ->
            PlaceCardRegularViewHolder(listener, true, place, false)
                .id(place.id)
                .addTo(this)
        }
    }

    /** Replaces the shown places with the state's. */
    fun setData(state: ViewModel.AroundMeState) {
        this.state = state
        requestModelBuild()
    }
}
