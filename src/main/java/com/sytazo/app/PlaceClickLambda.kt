/*
 * Click callback that expects a Place and opens its detail screen with the source "map" and the
 * place id.
 */
package com.sytazo.app

import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.detail.PlaceDetailActivity

class PlaceClickLambda(private val activity: MainActivity) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val place = it as Place
        PlaceDetailActivity.PlaceDetailLauncher.start(activity, "map", place.id)
    }
}
