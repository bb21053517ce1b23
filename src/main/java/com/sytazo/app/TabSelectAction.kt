package com.sytazo.app

import android.view.View

/** Opens the section named by the segmented text while the search area is visible. */
internal class TabSelectAction(
    private val activity: MainActivity,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val f = activity
        // Clicks are ignored unless the search area is visible.
        if (!f.searchAreaVisible) return
        // This compares against localized strings. Text matching none of them does nothing, and
        // events opens discovery, not a tab.
        when (f.binding.textViewSegmented.text) {
            f.getString(R.string.people) -> f.selectTab(1)
            f.getString(R.string.events) -> MainActivity.openDiscoverPlace(f)
            f.getString(R.string.place) -> f.selectTab(3)
        }
    }
}
