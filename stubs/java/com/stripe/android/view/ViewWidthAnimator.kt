// Stand-in for com.stripe.android.view.ViewWidthAnimator, an internal class of older Stripe Android SDKs (not in
// stripe-android 20.47.3): animates the width of a view; its update step is called under the merged name a().
package com.stripe.android.view

import android.animation.ValueAnimator
import android.view.View

class ViewWidthAnimator(val view: View) {
    companion object {
        /** Applies the animator's current value (an Int) as the view's layout width. */
        @JvmStatic
        fun a(animator: ViewWidthAnimator, animation: ValueAnimator) {
            animator.view.layoutParams.width = animation.animatedValue as Int
            animator.view.requestLayout()
        }
    }
}
