/*
 * A click handler that hides the error button, then asks the view model for a location; with a
 * null view model only the hiding happens.
 */
package com.sytazo.app

import android.view.View

/**
 * The location error button asks for the position again; it hides itself, and shows again if the
 * new request fails too.
 */
class LocationErrorClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.binding.buttonLocationError.visibility = View.GONE
        activity.viewModel?.triggerLocation()
    }
}
