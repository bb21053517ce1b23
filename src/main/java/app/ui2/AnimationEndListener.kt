/*
 * Reacts only to an animation's end by tearing down an image transition; the start, cancel and
 * repeat callbacks do nothing.
 */
package app.ui2

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import app.transition.TransitionState
import com.sytazo.app.libs.uiMode.TransparentActivity

class AnimationEndListener(
    private val view: ImageView,
    private val activity: TransparentActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    /**
     * A cancelled Animator still reports onAnimationEnd, so cleanup runs either way.
     */
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit

    // Hides the image, clears the shared transition state and closes the activity.
    override fun onAnimationEnd(animation: Animator) {
        view.setImageDrawable(null)
        view.visibility = View.GONE
        // Clearing the shared state before finishing keeps a later transition from reusing a stale
        // image or position.
        TransitionState.transitionImage = null
        TransitionState.transitionX = 0
        TransitionState.transitionY = 0
        activity.finish()
    }
}
