package com.sytazo.app.ui.place.search

import com.sytazo.app.models.place.Place
import com.sytazo.app.libs.utils.scaleIn as libsScaleIn

/*
 * The calls of the place search screen under the names it uses for them: the detail opener and
 * the search button's reveal animation.
 */

fun registriesPlaceDetailOpener(activity: PlaceSearchActivity): PlaceDetailOpener = PlaceDetailOpener(activity)

/** The search button's reveal animation ([com.sytazo.app.libs.utils.scaleIn]) with its arguments named as this screen names them. */
fun android.view.View.scaleIn(shouldScaleIn: Boolean, duration: Int, delay: Int) =
    libsScaleIn(shouldScaleIn, duration, delay)
