/*
 * Shows one carousel item per photo of a single place; setPhotos stores the photos and the place
 * together and rebuilds.
 */
package com.sytazo.app.ui.place

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.place.PlacePhoto

class PlaceCarouselAdapter(
    private val delegate: PlaceCarouselDelegate,
) : EpoxyController() {

    interface PlaceCarouselDelegate :  PlaceCarrouselItemViewHolder.CarouselItemClickListener

    private var photos: List<PlacePhoto> = listOf()
    private var place: Place? = null

    override fun buildModels() {
      photos.forEach {
        val photo = it
        // Throws if photos are non-empty while place is unset; setPhotos avoids this by setting
        // both at once.
        val place = place!!

        val model = PlaceCarrouselItemViewHolder(photo, place, delegate)
        // The id comes from the URL, so two photos with equal URLs get equal ids.
        model.id(photo.photoUrl.hashCode().toLong())
        model.addTo(this)
      }
    }

    fun setPhotos(photos: List<PlacePhoto>, place: Place) {
        this.photos = photos
        this.place = place
        requestModelBuild()
    }
}
