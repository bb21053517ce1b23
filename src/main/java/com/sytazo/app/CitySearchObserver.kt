/*
 * A function-typed observer the activity can register for the city search result; it holds only
 * the activity it forwards to.
 */
package com.sytazo.app

import com.sytazo.app.models.Location

/**
 * Passes the picked location straight to the activity.
 */
class CitySearchObserver(private val activity: MainActivity) : Function1<Location?, Unit> {

    override fun invoke(loc: Location?) {
        // A cleared search (null) leaves the map where it is.
        if (loc != null) activity.onLocationPicked(loc)
    }
}
