/*
 * Horizontal list manager that sizes every item narrower than the list.
 */
package com.sytazo.app.ui.event

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EventUpcomingHorizontalLayoutManager(activity: Activity)
    : LinearLayoutManager(activity,HORIZONTAL, false) {


    // Each item takes 85% of the list's width
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // A 1000 px wide list gives 850 px items; returning true accepts every params object.
        lp.width = (width * 0.85).toInt()
        return true
    }
}
