/*
 * A click handler that ignores its view and has the same target as the large create button's
 * handler.
 */
package com.sytazo.app

import android.view.View

/** The small create button, shown over the event cards, opens the event creation screen too. */
class FabCreateSmallClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.openCreateEvent()
    }
}
