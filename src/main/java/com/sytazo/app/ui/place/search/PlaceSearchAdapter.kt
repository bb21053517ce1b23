/*
 * Shows the Places autocomplete predictions held in the view state as Epoxy chip models. setDate
 * stores the state and triggers a rebuild. buildModels adds one PredictionModel per prediction,
 * keyed by its place id, and each chip forwards its tap to the listener with the prediction.
 */
package com.sytazo.app.ui.place.search

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.ui.place.search.PlaceSearchViewModel.ViewModel

/**
 * Epoxy controller of the text search results: one row a Places autocomplete prediction; a tap
 * fetches that place and picks it.
 */
class PlaceSearchAdapter(private val listener: Listener) : EpoxyController() {

    interface Listener {
        fun onPlaceClick(prediction: AutocompletePrediction)
    }

    private var viewState: ViewModel.ViewState? = null

    override fun buildModels() {
        // A null state or a null result list yields no rows.
        viewState?.searchPlaceResult?.forEach { prediction ->
            PredictionModel(prediction, listener)
                .id(prediction.placeId)
                .addTo(this)
        }
    }

    /** Replaces the shown results with the state's. */
    fun setDate(viewState: ViewModel.ViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    /** One prediction: its full text (name and address) in a chip. */
    class PredictionModel(
        private val prediction: AutocompletePrediction,
        private val listener: Listener,
    ) : EpoxyModel<Chip>() {

        override fun getDefaultLayout(): Int = R.layout.chip_suggestion

        override fun bind(view: Chip) {
            // A null style means the text carries no highlight of the matched part.
            view.text = prediction.getFullText(null)
            view.setOnClickListener { listener.onPlaceClick(prediction) }
        }

        override fun unbind(view: Chip) {
            // Clearing the listener stops a recycled chip from reporting the prediction it last
            // showed.
            view.setOnClickListener(null)
        }

        /**
         * Epoxy compares models with equals to decide whether to bind again. Adding the place id
         * makes two models equal only when they show the same place, and hashCode mixes in the
         * same id so the two agree.
         */
        override fun equals(other: Any?): Boolean =
            other is PredictionModel && other.prediction.placeId == prediction.placeId && super.equals(other)

        override fun hashCode(): Int = 31 * super.hashCode() + prediction.placeId.hashCode()
    }
}
