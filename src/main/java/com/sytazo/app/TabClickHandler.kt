/*
 * Clicks do nothing unless the search area is visible. Otherwise the tab title is compared with
 * localized labels to choose the people, events or place mode.
 */
package com.sytazo.app

import android.view.View

class TabClickHandler(val activity: MainActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        val a = activity
        if (!a.searchAreaVisible) return
        val selected = a.binding!!.tabTitle.text
        // A title that matches none of the labels is ignored.
        when (selected) {
            a.getString(R.string.people) -> a.switchMode(1)
            a.getString(R.string.events) -> a.showEvents()
            a.getString(R.string.place) -> a.switchMode(3)
        }
    }
}
