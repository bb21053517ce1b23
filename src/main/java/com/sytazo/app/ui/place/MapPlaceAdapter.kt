/*
 * Renders a list of places as regular place cards with their chips shown, or a single empty-state
 * model when the list is empty; setData stores the list and triggers a rebuild.
 */
package com.sytazo.app.ui.place

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.empty.EmptyStateModel
import com.sytazo.app.ui.place.search.PlaceCardRegularViewHolder

class MapPlaceAdapter (
  private val delegate: MapPlaceDelegate,
  private val showButton: Boolean,
) : EpoxyController() {
  /**
   * Must be set through setData before any model build, or reading it throws.
   */
  private lateinit var viewState: List<Place>

  interface MapPlaceDelegate : PlaceCardRegularViewHolder.PlaceCardRegularListener

  override fun buildModels() {
    viewState.forEach { place ->
      PlaceCardRegularViewHolder(delegate= delegate, showButton = showButton, place = place, hideChips = false).apply {
        id(place.id)
        addTo(this@MapPlaceAdapter)
      }
    }

    EmptyStateModel().apply {
      id("empty")
    }
      .addIf(viewState.isEmpty(), this)
  }

  fun setData(viewState: List<Place>) {
    this.viewState = viewState
    requestModelBuild()
  }
}
