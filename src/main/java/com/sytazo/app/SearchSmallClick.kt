/*
 * Each tap builds a new BottomSheetSearch and shows it through the activity's support fragment
 * manager.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.search.BottomSheetSearch

/**
 * Shows the same search sheet as the other search button, under the same tag.
 */
class SearchSmallClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        BottomSheetSearch().show(activity.supportFragmentManager, "BottomSheetSearch")
    }
}
