package com.sytazo.app.ui.place.detail

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.place.PlacePhoto

/**
 * Epoxy controller for the photos of a place.
 */
class PlaceDetailPhotoAdapter(
    private var delegate: PhotoAdapterDelegate, private val activity: Activity,
)
    : EpoxyController() {

    /**
     * Starts empty, so a build before setHeaderState adds nothing and does not throw.
     */
    private var placePhotos = mutableListOf<PlacePhoto>()

    override fun buildModels() {
        // One model a photo, keyed by its address; an empty list builds no models.
        placePhotos.forEach { placePhoto ->
            PlacePhotoViewHolder(placePhoto)
                .id(placePhoto.photoUrl)
                .addTo(this)
        }
    }

    fun setHeaderState(placePhotos: MutableList<PlacePhoto>) {
        // Keeps the caller's list itself, so later changes to it show up on the next build.
        this.placePhotos = placePhotos
        requestModelBuild()
    }

    // adapter delegate
    interface PhotoAdapterDelegate {
    }
}
