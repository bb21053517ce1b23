/*
 * On each animation frame, kinds 0 and 1 copy the animator's current Int value into the target's
 * layout width and request a relayout; any other kind passes the target and the animator to
 * ViewWidthAnimator.a.
 */
package com.sytazo.app

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.stripe.android.view.ViewWidthAnimator

class WidthAnimationListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                target as ImageView


                // animatedValue must be an Int, as from ValueAnimator.ofInt, or the cast throws.
                target.layoutParams.width = animation.animatedValue as Int

                target.requestLayout()
            }

            1 -> {
                target as View


                target.layoutParams.width = animation.animatedValue as Int

                target.requestLayout()
            }

            else -> ViewWidthAnimator.a(target as ViewWidthAnimator, animation)
        }
    }
}
