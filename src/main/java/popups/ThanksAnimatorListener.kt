/*
 * Waits for the card's entrance animation to end before revealing and starting the bird animation,
 * so the two never run together.
 */
package popups

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.binding.DialogSupportThanksBinding

/**
 * Once the thanks card has popped in, shows the bird and plays its animation.
 */
class ThanksAnimatorListener(private val binding: DialogSupportThanksBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.animationBird.visibility = android.view.View.VISIBLE
        binding.animationBird.playAnimation()
    }
}
