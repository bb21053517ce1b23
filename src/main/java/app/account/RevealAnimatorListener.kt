/*
 * When the reveal animation it listens to ends, starts the bird animation and sends a
 * context-click haptic pulse through the confetti view; start, repeat and cancel do nothing.
 */
package app.account

import android.animation.Animator
import android.view.HapticFeedbackConstants
import app.ui.binding.ShareDialogBinding

class RevealAnimatorListener(
    private val holder: ShareDialogBinding
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {}
    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so a cancelled reveal still plays
     * the bird animation and the haptic pulse.
     */
    override fun onAnimationEnd(animation: Animator?) {
        holder.animationBird.playAnimation()
        holder.animationViewConfetti.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationStart(animation: Animator?) {}
}
