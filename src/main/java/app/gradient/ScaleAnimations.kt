/*
 * Extension functions that animate a view's scaleX and scaleY together, starting from their
 * current values, using AnimatorSets. animateScale runs one overshoot animation to the target
 * scale and leaves the view there. animateScaleBounce overshoots to the target in 250 ms, and its
 * end listener then starts a linear 250 ms return to scale 1.
 */
package app.gradient

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

fun View.animateScale(scale: Float, duration: Long) {
    val scaleUp = AnimatorSet()
    scaleUp.interpolator = OvershootInterpolator()
    scaleUp.duration = duration
    scaleUp.playTogether(
        ObjectAnimator.ofFloat(this, "scaleX", this.scaleX, scale),
        ObjectAnimator.ofFloat(this, "scaleY", this.scaleY, scale)
    )
    scaleUp.start()
}

fun View.animateScaleBounce(scale: Float) {
    val scaleUp = AnimatorSet()
    scaleUp.interpolator = OvershootInterpolator()
    scaleUp.duration = 250

    val scaleBack = AnimatorSet()
    scaleBack.interpolator = LinearInterpolator()
    scaleBack.duration = 250

    scaleUp.playTogether(
        ObjectAnimator.ofFloat(this, "scaleX", this.scaleX, scale),
        ObjectAnimator.ofFloat(this, "scaleY", this.scaleY, scale)
    )

    scaleBack.playTogether(
        ObjectAnimator.ofFloat(this, "scaleX", scale, 1f),
        ObjectAnimator.ofFloat(this, "scaleY", scale, 1f)
    )

    scaleUp.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        // Because the return starts in onAnimationEnd, it runs only after the grow finishes.
        // Cancelling the grow also ends it, so the return still starts.
        override fun onAnimationEnd(animator: Animator) { scaleBack.start() }
    })

    scaleUp.start()
}
