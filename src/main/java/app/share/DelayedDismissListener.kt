/*
 * Animator listeners for InviteBottomSheet: one dismisses the sheet 1.5 seconds after an animation
 * ends, and the other moves the sheet's pager to a given page and lets the user cancel the sheet
 * again.
 */
package app.share

import android.animation.Animator
import android.os.Handler
import android.os.Looper

class DelayedDismissListener(val fragment: InviteBottomSheet) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // Posted on the main looper so the dismiss runs on the UI thread, and isAdded is checked
        // when it runs because the sheet may be gone after the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            if (fragment.isAdded()) {
                // The state-loss variant does not throw if the fragment's state has already been
                // saved.
                fragment.dismissAllowingStateLoss()
            }
        }, 1500L)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    class DialogAnimatorListener(val fragment: InviteBottomSheet, val index: Int) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (fragment.isAdded()) {
                fragment.viewPager().setCurrentItem(index, false)
            }
            // This runs even when the sheet is no longer added.
            fragment.setCancelable(true)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
