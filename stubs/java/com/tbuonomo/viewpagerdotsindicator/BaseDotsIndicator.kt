// Stand-in for com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator (dotsindicator), which no registry
// here serves: a row of dots, one per page of the pager it is attached to, the current one coloured.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the indicator needs from a pager. */
    interface Pager {
        val isNotEmpty: Boolean
        val currentItem: Int
        val count: Int
        fun removeOnPageChangeListener()
        fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper)
    }

    val dots = ArrayList<ImageView>()
    var pager: Pager? = null
    var dotsColor: Int = 0xFF9E9E9E.toInt()
    var selectedDotColor: Int = 0xFF212121.toInt()
    var dotsSize: Float = 8f * context.resources.displayMetrics.density
    var dotsSpacing: Float = 4f * context.resources.displayMetrics.density

    abstract fun addDot(index: Int)
    abstract fun removeDot()
    abstract fun refreshDotColor(index: Int)
    abstract fun buildOnPageChangedListener(): OnPageChangeListenerHelper

    fun refreshDotsColors() {
        for (i in dots.indices) refreshDotColor(i)
    }

    /** Brings the dots in line with the pager's pages and follows its scrolling. */
    fun refreshDots() {
        val p = pager ?: return
        while (dots.size < p.count) addDot(dots.size)
        while (dots.size > p.count) removeDot()
        refreshDotsColors()
        for (dot in dots) dot.setWidth(dotsSize.toInt())
        if (p.isNotEmpty) {
            p.removeOnPageChangeListener()
            val listener = buildOnPageChangedListener()
            p.addOnPageChangeListener(listener)
            listener.onPageScrolled(p.currentItem, 0f)
        }
    }
}

/** Sets the view's layout width in pixels. */
fun View.setWidth(width: Int) {
    layoutParams?.let {
        it.width = width
        requestLayout()
    }
}
