/*
 * A click handler that starts the filter activity from the activity context, like FilterClick and
 * FilterSmallClick.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.filter.FilterEventActivity

class FilterListClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Opens the event filter screen; the clicked view is not used.
        activity.startActivity(FilterEventActivity.Launcher.createIntent(activity))
    }
}
