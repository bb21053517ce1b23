/*
 * When the observed animation ends, it waits 1500 ms on the main looper and then dismisses the
 * success sheet, allowing state loss. The other callbacks do nothing.
 */
package ui.verify.sheet

import android.animation.Animator
import android.os.Handler
import android.os.Looper

class DismissOnAnimationEndListener(
    private val sheet: BottomSheetVerifySuccess
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        Handler(Looper.getMainLooper()).postDelayed({ sheet.dismissAllowingStateLoss() }, 1500L)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
