// Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (dotsindicator), which no registry here
// serves: round dots in a row, the selected one in selectedDotColor; attachTo follows a ViewPager2.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDotsIndicator(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var selected = 0

    init {
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun addDot(index: Int) {
        val dot = ImageView(context)
        dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        val params = LinearLayout.LayoutParams(dotsSize.toInt(), dotsSize.toInt())
        params.setMargins(dotsSpacing.toInt(), 0, dotsSpacing.toInt(), 0)
        row.addView(dot, params)
        dot.setOnClickListener { (pager as? ViewPager2Pager)?.viewPager?.currentItem = index }
        dots.add(dot)
    }

    override fun removeDot() {
        if (dots.isEmpty()) return
        row.removeView(dots.removeAt(dots.size - 1))
    }

    override fun refreshDotColor(index: Int) {
        (dots.getOrNull(index)?.background as? GradientDrawable)
            ?.setColor(if (index == selected) selectedDotColor else dotsColor)
    }

    override fun buildOnPageChangedListener(): OnPageChangeListenerHelper = object : OnPageChangeListenerHelper() {
        override val pageCount: Int get() = dots.size
        // Only the colour marks the selected dot in this stub; the library's DotsIndicator also
        // widens the selected dot by its width factor while the pager scrolls.
        override fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float) {
            selected = if (positionOffset >= 0.5f) nextPosition else selectedPosition
            refreshDotsColors()
        }
    }

    fun attachTo(viewPager2: ViewPager2) {
        pager = ViewPager2Pager(viewPager2)
        refreshDots()
    }

    private class ViewPager2Pager(val viewPager: ViewPager2) : Pager {
        private var callback: ViewPager2.OnPageChangeCallback? = null
        override val isNotEmpty: Boolean get() = count > 0
        override val currentItem: Int get() = viewPager.currentItem
        override val count: Int get() = viewPager.adapter?.itemCount ?: 0
        override fun removeOnPageChangeListener() {
            callback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            callback = null
        }
        override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
            val c = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    onPageChangeListenerHelper.onPageScrolled(position, positionOffset)
                }
            }
            callback = c
            viewPager.registerOnPageChangeCallback(c)
        }
    }
}
