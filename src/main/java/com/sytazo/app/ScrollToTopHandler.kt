/*
 * Observer of a scroll request: a false value is ignored, and a true one resets the chosen list's
 * layout manager to position 0.
 */
package com.sytazo.app

import android.view.View

/**
 * Brings a list of the map screen back to its first item when the model asks: kind 0 is the
 * sortable event list (its back-to-top button hides too), any other kind the event cards over the
 * map.
 */
class ScrollToTopHandler(private val activity: MainActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(scroll: Boolean) {
        if (!scroll) return
        if (kind == 0) {
            // The safe call skips the scroll when the list has no layout manager yet, but the
            // button below is hidden regardless.
            activity.binding.recyclerView.layoutManager?.scrollToPosition(0)
            activity.binding.buttonBackToTop.visibility = View.GONE
        } else {
            activity.binding.recyclerViewEventMap.layoutManager?.scrollToPosition(0)
        }
    }
}
