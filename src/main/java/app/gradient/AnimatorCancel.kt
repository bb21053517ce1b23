/*
 * An extension that takes every listener and update listener off a ValueAnimator before cancelling
 * it.
 */
package app.gradient

import android.animation.ValueAnimator

/**
 * Stops a looping gradient animator for good. The loops restart themselves from onAnimationEnd,
 * which cancel() also calls, so the listeners are taken off before the animator is cancelled.
 */
fun ValueAnimator.cancelAnimator() {
    removeAllListeners()
    removeAllUpdateListeners()
    cancel()
}
