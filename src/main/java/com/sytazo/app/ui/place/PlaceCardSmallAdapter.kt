/*
 * Renders the given places as regular place cards with their button always shown, and forwards
 * card events to the delegate.
 */
package com.sytazo.app.ui.place

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.search.PlaceCardRegularViewHolder

class PlaceCardSmallAdapter(
  private val delegate: PlaceCardSmallDelegate
) : EpoxyController() {
    private var places: List<Place>? = null
    interface PlaceCardSmallDelegate : PlaceCardRegularViewHolder.PlaceCardRegularListener

    override fun buildModels() {
        // Null until setPlaces runs, so an earlier build adds no models.
        places?.forEach {
            // The trailing positional true fills the Boolean parameter after place.
            val model = PlaceCardRegularViewHolder(delegate, showButton = true, it, true)
            model.id(it.id)
            model.addTo(this)
        }
    }

    fun setPlaces(places: List<Place>) {
        this.places = places
        requestModelBuild()
    }
}
