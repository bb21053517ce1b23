/*
 * A click handler that starts the filter activity with the intent its Launcher builds; the clicked
 * view is ignored.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.filter.FilterEventActivity

/**
 * Opens the event filter screen on top of this activity.
 */
class FilterClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.startActivity(FilterEventActivity.Launcher.createIntent(activity))
    }
}
