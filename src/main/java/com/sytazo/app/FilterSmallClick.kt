/*
 * A click handler for the small filter button; the intent comes from the filter activity's
 * Launcher, with this activity as context.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.filter.FilterEventActivity

class FilterSmallClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Same action as FilterListClick: opens the event filter screen.
        activity.startActivity(FilterEventActivity.Launcher.createIntent(activity))
    }
}
