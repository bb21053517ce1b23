// Stand-in for com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper (dotsindicator), which no
// registry here serves: turns a pager's scroll position into the selected dot.
package com.tbuonomo.viewpagerdotsindicator

abstract class OnPageChangeListenerHelper {
    abstract val pageCount: Int

    abstract fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float)

    open fun resetPosition(position: Int) = Unit

    fun onPageScrolled(position: Int, positionOffset: Float) {
        if (pageCount == 0) return
        val selected = position.coerceIn(0, pageCount - 1)
        val next = (selected + 1).coerceAtMost(pageCount - 1)
        onPageScrolled(selected, next, positionOffset.coerceIn(0f, 1f))
    }
}
