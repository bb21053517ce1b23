/*
 * Reads the current mode from the map view model and asks the activity for the next one: mode % 3
 * + 1 turns 1, 2 and 3 into 2, 3 and 1, and an unset mode counts as 1.
 */
package com.sytazo.app

import android.view.View

/**
 * The three mode circles beside the label act like the label: each tap moves to the next mode
 * (events, places, people).
 */
class SegmentedCircleClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val mode = activity.mapViewModel.changeContent.value ?: 1
        activity.switchSegmentedUi(mode % 3 + 1)
    }
}
