/*
 * Fills one place card: a snapping photo carousel, a strip of type chips laid out in
 * place.spanForType horizontal rows, a banner, the distance, the address, a promoted badge and an
 * optional select button. Taps on the card body, the chip strip or the carousel go to the delegate
 * as onPlaceClick. Carousel item clicks that come back through placeCarouselClick also go to the
 * delegate as onPlaceClick. Only the select button sends onPlaceSelected. Visibility changes
 * create and cancel photoJob.
 */
package com.sytazo.app.ui.place.search

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import com.airbnb.epoxy.VisibilityState
import com.google.android.material.carousel.CarouselLayoutManager
import com.sytazo.app.R
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.PlaceCarouselAdapter
import com.sytazo.app.ui.place.PlaceTypeAdapter
import app.ui.binding.PlaceItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import snap.CarouselSnapper
import viewext.bindDistanceText
import viewext.bindPlaceImage
import viewext.bindPromotedText
import app.gradient.setHapticDebouncedClick
import app.util.hide
import app.util.setVisible

/**
 * As a data class, its equality and hashing cover only the four constructor properties, so
 * photoJob never affects them.
 */
data class PlaceCardRegularViewHolder(
    val delegate: PlaceCardRegularListener,
    val showButton: Boolean,
    val place: Place,
    val hideChips: Boolean
) : ViewBindingModel<PlaceItemBinding>(R.layout.viewholder_card_place_regular),
    PlaceCarouselAdapter.PlaceCarouselDelegate {
    interface PlaceCardRegularListener {
        fun onPlaceClick(place: Place)
        fun onPlaceSelected(place: Place)
    }

    override fun bind(binding: PlaceItemBinding) {
        val viewBinding = binding as PlaceItemBinding

        // A new carousel adapter is built on each bind with this model as its delegate, so item
        // clicks arrive at placeCarouselClick.
        val adapter = PlaceCarouselAdapter(this)
        val layoutManager = CarouselLayoutManager()
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.setController(adapter)

        if (hideChips) viewBinding.recyclerViewchip.hide()
        val typeAdapter = PlaceTypeAdapter(type = "activity")
        // With HORIZONTAL orientation the span count is the number of chip rows; for example, a
        // spanForType of 2 lays the chips out in two rows.
        viewBinding.recyclerViewchip.layoutManager =
            StaggeredGridLayoutManager(place.spanForType, StaggeredGridLayoutManager.HORIZONTAL)
        viewBinding.recyclerViewchip.setController(typeAdapter)
        typeAdapter.setPlace(place)

        // Skipping this when a fling listener is already present keeps a rebound view from getting
        // a second snapper.
        if (viewBinding.recyclerView.onFlingListener == null) {
            val carouselSnapHelper = CarouselSnapper()
            carouselSnapHelper.attachToRecyclerView(viewBinding.recyclerView)
        }

        // When photos is null the adapter is not given any photos.
        place.photos?.let {
            adapter.setPhotos(it, place)
        }
        // The container shows whenever photos is null or empty; for example, an empty list is
        // still passed to setPhotos and the container is shown.
        viewBinding.containerPicture.setVisible(place.photos.isNullOrEmpty())


        viewBinding.imageViewBanner.bindPlaceImage(place)
        viewBinding.textViewplaceName.bindDistanceText(place)


        viewBinding.textViewLocation.text = place.location.address
        viewBinding.badgeUserChoice.setVisible(place.promoted)
        viewBinding.textViewPromotedText.bindPromotedText(place)

        viewBinding.buttonSelect.setVisible(showButton)

        viewBinding.root.setHapticDebouncedClick { delegate.onPlaceClick(place) }
        viewBinding.recyclerViewchip.setHapticDebouncedClick { delegate.onPlaceClick(place) }
        viewBinding.recyclerView.setHapticDebouncedClick { delegate.onPlaceClick(place) }

        viewBinding.buttonSelect.setHapticDebouncedClick { delegate.onPlaceSelected(place) }
    }

    override fun unbind(view: View) {
    }

    /**
     * Only VISIBLE and INVISIBLE are handled; any other visibility state leaves photoJob as it is.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        when (visibilityState) {
            VisibilityState.VISIBLE -> {
                // Runs while the card is visible; cancelled once it becomes invisible.
                photoJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                }
            }
            VisibilityState.INVISIBLE -> {
                photoJob?.cancel()
            }
        }
    }

    var photoJob: Job? = null

    override fun placeCarouselClick(place: Place) {
        delegate.onPlaceClick(place)
    }
}
