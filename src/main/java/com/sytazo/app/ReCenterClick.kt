/*
 * The location request this makes goes through the main view model's triggerLocation, not straight
 * to the map.
 */
package com.sytazo.app

import android.view.View

class ReCenterClick(val activity: MainActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        val a = activity
        // Only requests location once a user is loaded and the map exists.
        if (a.viewModel?.getCurrentUser() != null && a.googleMap != null) {
            a.viewModel?.triggerLocation()
        }
    }
}
