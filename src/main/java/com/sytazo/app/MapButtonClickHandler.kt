/*
 * A click listener that ignores the clicked view and calls the activity's map-button handler.
 */
package com.sytazo.app

import android.view.View

class MapButtonClickHandler(val activity: MainActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        activity.onMapButtonClicked()
    }
}
