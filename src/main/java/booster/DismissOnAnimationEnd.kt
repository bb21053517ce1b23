/*
 * Dismisses the booster sheet when an animation it listens to ends. The start, repeat and cancel
 * callbacks do nothing, so dismissal hangs only on onAnimationEnd.
 */
package booster

import android.animation.Animator

class DismissOnAnimationEnd(private val sheet: BoosterBottomSheet) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        //pass
    }

    override fun onAnimationEnd(animation: Animator) {
        this.sheet.dismiss()
    }

    override fun onAnimationCancel(animation: Animator) {
        //pass
    }

    override fun onAnimationStart(animation: Animator) {
        //pass
    }
}
