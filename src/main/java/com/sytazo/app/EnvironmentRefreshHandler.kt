/*
 * On a view click, asks the view model's location repository for a location; any null along that
 * chain makes the click do nothing.
 */
package com.sytazo.app

import android.view.View

class EnvironmentRefreshHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        (activity.viewModel as MainViewModel?)?.environment?.getLocationRepository()?.requestLocation()
    }
}
