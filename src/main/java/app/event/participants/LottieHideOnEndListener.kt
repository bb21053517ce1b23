/*
 * Animator listener that hides the Lottie view when its animation ends. Its start, cancel and
 * repeat callbacks do nothing.
 */
package app.event.participants

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import app.util.ViewUtils

class LottieHideOnEndListener(
    private val animationView: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) {
        ViewUtils.hide(animationView)
    }
}
