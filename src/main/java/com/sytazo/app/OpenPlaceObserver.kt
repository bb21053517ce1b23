/*
 * Opens the detail page of a chosen place, passing "map" and the place id; a null place does
 * nothing.
 */
package com.sytazo.app

import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.detail.PlaceDetailActivity

/** A place chosen in the places list or carousel opens its page. */
class OpenPlaceObserver(private val activity: MainActivity) : (Place?) -> Unit {
    override fun invoke(place: Place?) {
        if (place != null) {
            PlaceDetailActivity.PlaceDetailLauncher.start(activity, "map", place.id)
        }
    }
}
