/*
 * A click handler that ignores its view and calls openCreateEvent on the activity.
 */
package com.sytazo.app

import android.view.View

/** The large create button opens the event creation screen. */
class FabCreateClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.openCreateEvent()
    }
}
