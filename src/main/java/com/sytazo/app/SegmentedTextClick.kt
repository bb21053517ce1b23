/*
 * Steps the mode read from changeContent: with the value 3, 3 % 3 + 1 gives 1, back to events, and
 * a null value is read as 1, which gives 2.
 */
package com.sytazo.app

import android.view.View

/**
 * Tapping the mode label moves the map to the next mode: events, then places, then people, then
 * back to events.
 */
class SegmentedTextClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val mode = activity.mapViewModel.changeContent.value ?: 1
        activity.switchSegmentedUi(mode % 3 + 1)
    }
}
