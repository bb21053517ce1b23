/*
 * Each tap opens a new search sheet; SearchSmallClick does the same, so both buttons behave alike.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.ui.search.BottomSheetSearch

/**
 * Shows the search sheet under the tag "BottomSheetSearch".
 */
class SearchLargeClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        BottomSheetSearch().show(activity.supportFragmentManager, "BottomSheetSearch")
    }
}
