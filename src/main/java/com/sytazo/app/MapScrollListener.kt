/*
 * Keeps the selected map marker in step with the places list. After each scroll step, and again
 * when scrolling settles, the index of the first fully visible item goes to selectEventMarker. The
 * activity's scrollReady flag is shared state: any onScrolled call arriving while it is false is
 * dropped, and that call sets the flag.
 */
package com.sytazo.app

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainBinding

class MapScrollListener(private val activity: MainActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The first scroll callback is ignored.
        if (!activity.scrollReady) {
            activity.scrollReady = true
            return
        }
        val layoutManager = (activity.binding as MainBinding).placesList.layoutManager as LinearLayoutManager
        // When no item is fully visible, this returns RecyclerView.NO_POSITION (-1), which is
        // passed on unchanged.
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        activity.selectEventMarker(position)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Repeating the lookup once the list is idle selects the item the scroll finally rests on.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = (activity.binding as MainBinding).placesList.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            activity.selectEventMarker(position)
        }
    }
}
