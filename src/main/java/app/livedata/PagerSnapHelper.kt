/*
 * Changes LinearSnapHelper only for horizontal layouts. findSnapView picks the first visible item
 * while at least half of it shows, otherwise the item after it. calculateDistanceToFinalSnap then
 * returns the offset that brings that item's left margin edge to the left padding. When the final
 * adapter item is completely visible, no view is chosen.
 */
package app.livedata

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

/** Snaps a horizontal list so that the current item's start lines up with the list's start. */
class PagerSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out: IntArray?
        if (layoutManager.canScrollHorizontally()) {
            val current = mutableListOf<Int>()
            val bound = Rect()
            val params = targetView.layoutParams as RecyclerView.LayoutParams
            // Offset of the item's outer left edge from the padding edge: decorated left 120,
            // margin 8 and padding 16 give 96. A partly scrolled-off item gives a negative value.
            val start = layoutManager.getDecoratedLeft(targetView) - params.leftMargin - layoutManager.paddingLeft
            current.add(start)
            current.add(0)
            out = current.toIntArray()
        } else out = super.calculateDistanceToFinalSnap(layoutManager, targetView)

        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val snapView: View?
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                val clip = Rect()
                val startItem = layoutManager.findFirstVisibleItemPosition()
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // True when the final adapter item is completely visible; the method then ends
                // with a null snap view.
                val lastItemVisible = lastItem == layoutManager.getItemCount() - 1
                if (startItem != RecyclerView.NO_POSITION && !lastItemVisible) {
                    val currentView = layoutManager.findViewByPosition(startItem)
                    var midPoint = layoutManager.getDecoratedRight(currentView!!)
                    midPoint += (currentView.layoutParams as RecyclerView.LayoutParams).rightMargin
                    var midWidth = layoutManager.getDecoratedMeasuredWidth(currentView)
                    midWidth += (currentView.layoutParams as RecyclerView.LayoutParams).leftMargin
                    midWidth += (currentView.layoutParams as RecyclerView.LayoutParams).rightMargin
                    // Half the full item width with margins, rounded down: width 300 with margins
                    // of 10 each gives 320 / 2 = 160. A right edge at 200 keeps this item, while
                    // one at 100 moves on to the next.
                    midWidth /= 2
                    // Keep the first item while at least half of it is still shown
                    if (midPoint >= midWidth) {
                        midPoint = layoutManager.getDecoratedRight(currentView)
                        midPoint += (currentView.getLayoutParams() as RecyclerView.LayoutParams).rightMargin
                        if (midPoint > 0) {
                            return currentView
                        }
                    }
                    // True when the first completely visible position is the final adapter item;
                    // the method then returns null instead of the next view.
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                    if (!firstVisible) {
                        return layoutManager.findViewByPosition(startItem + 1)
                    }
                }
                snapView = null
            } else {
                snapView = super.findSnapView(layoutManager)
            }
        } else {
            snapView = super.findSnapView(layoutManager)
        }

        return snapView
    }
}
