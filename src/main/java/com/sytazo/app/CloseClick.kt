/*
 * A click handler that clears the marker tap flag before it hides the search panel; the clicked
 * view is unused.
 */
package com.sytazo.app

import android.view.View

/** Closes the event cards panel over the map and gives the map its controls back. */
class CloseClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.markerTapped = false
        activity.toggleSearchPanel(false)
    }
}
