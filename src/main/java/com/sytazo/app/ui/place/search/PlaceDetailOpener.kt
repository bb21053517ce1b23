/*
 * Opens the detail screen for a place tapped in a photo carousel, passing the search activity, the
 * source tag "create_search" and the place's id.
 */
package com.sytazo.app.ui.place.search

import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.PlaceCarouselAdapter
import com.sytazo.app.ui.place.detail.PlaceDetailActivity

class PlaceDetailOpener(private val activity: PlaceSearchActivity) : PlaceCarouselAdapter.PlaceCarouselDelegate {

    override fun placeCarouselClick(place: Place) {
        PlaceDetailActivity.PlaceDetailLauncher.start(activity, "create_search", place.id)
    }
}
