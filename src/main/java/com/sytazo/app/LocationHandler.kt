/*
 * Passes each picked Location straight to the activity's onLocationPicked.
 */
package com.sytazo.app

import com.sytazo.app.models.Location

class LocationHandler(private val activity: MainActivity) : Function1<Location, Unit> {

    override fun invoke(loc: Location) {
        activity.onLocationPicked(loc)
    }
}
