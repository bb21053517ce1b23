package app.launcher.icons

import android.animation.Animator
import com.sytazo.app.ui.premium.PremiumActivity
import app.util.hide

/**
 * Listener for the end of the success animation.
 * Clears the animation and hides the animation views.
 */
class AnimationEndListener(
    val activity: PremiumActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Both success animations are cleared and hidden together when the animation ends. Cancel and
     * repeat do nothing.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.animationSuccess2.clearAnimation()
        activity.binding.animationSuccess1.clearAnimation()
        activity.binding.animationSuccess2.hide()
        activity.binding.animationSuccess1.hide()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
