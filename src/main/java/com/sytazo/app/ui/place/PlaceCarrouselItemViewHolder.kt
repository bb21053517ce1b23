/*
 * Epoxy model that binds one place photo into a carousel item. Glide loads the photo URL into the
 * image view at 300 by 170 dp with a cross-fade, and a debounced haptic click reports the place to
 * the delegate.
 */
package com.sytazo.app.ui.place

import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.sytazo.app.R
import app.gradient.setHapticDebouncedClick
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.place.PlacePhoto
import app.ui.base.ViewBindingModel
import app.ui.binding.CarouselItemBinding
import app.util.dpToPx

data class PlaceCarrouselItemViewHolder(
    val photo: PlacePhoto,
    val place: Place,
    val delegate: PlaceCarouselAdapter.PlaceCarouselDelegate,
) : ViewBindingModel<CarouselItemBinding>(R.layout.viewholder_place_carousel_item) {

    override fun bindBinding(viewBinding: CarouselItemBinding) {
        viewBinding as CarouselItemBinding
        val imageView = viewBinding.carouselImageView
        // dpToPx turns the dp sizes into pixels, so Glide decodes the image at the displayed size
        // rather than the source size.
        val width = 300.dpToPx()
        val height = 170.dpToPx()
        val requestOptions = RequestOptions().override(
            width,
            height
        )

        Glide.with(imageView)
            .load(photo.photoUrl)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

        // The click carries the place, not the photo, so every item in one carousel reports the
        // same place.
        imageView.setHapticDebouncedClick { delegate.placeCarouselClick(place) }

    }

    interface CarouselItemClickListener {
        fun placeCarouselClick(place: Place)
    }
}
