/*
 * A Runnable whose kind picks its job. Kind 0 emits true on the sheet's postedSignal. Any other
 * kind treats target as a BaseDotsIndicator and resyncs it with its pager's page count, colors,
 * dot widths and current position. A target of the wrong type throws ClassCastException, and a
 * missing pager throws at the first pager!! access.
 */
package app.share

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.setWidth

class DotsUpdateRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as InviteBottomSheet).postedSignal.onNext(true)
            else -> {
                val indicator = target as BaseDotsIndicator
                val dots = indicator.dots
                // Bring the number of dots in line with the pager's page count
                if (dots.size < indicator.pager!!.count) {
                    // For example, 3 dots and 5 pages give missing = 2, so addDot is called with 0
                    // and then 1.
                    val missing = indicator.pager!!.count - dots.size
                    for (i in 0 until missing) {
                        indicator.addDot(i)
                    }
                } else if (dots.size > indicator.pager!!.count) {
                    // For example, 6 dots and 4 pages call removeDot twice.
                    val extra = dots.size - indicator.pager!!.count
                    for (i in 0 until extra) {
                        indicator.removeDot()
                    }
                }
                indicator.refreshDotsColors()
                for (dot in dots) {
                    dot.setWidth(indicator.dotsSize.toInt())
                }
                // Replaces the page listener with a fresh one, then fires onPageScrolled at the
                // current item with offset 0 so the dots show the current page without waiting for
                // a scroll.
                if (indicator.pager!!.isNotEmpty) {
                    indicator.pager!!.removeOnPageChangeListener()
                    val listener = indicator.buildOnPageChangedListener()
                    indicator.pager!!.addOnPageChangeListener(listener)
                    listener.onPageScrolled(indicator.pager!!.currentItem, 0.0f)
                }
            }
        }
    }
}
