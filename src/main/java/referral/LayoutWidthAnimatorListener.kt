/*
 * On each animation frame, sets the gradient view's width to the animator's current value. The
 * params are reassigned so the view applies the new width. The animator must produce Int values
 * for the cast to succeed.
 */
package referral

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutWidthAnimatorListener(private val layoutParams: ConstraintLayout.LayoutParams, private val fragment: BottomSheetReferral) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        layoutParams.width = valueAnimator.animatedValue as Int
        fragment.binding.invitedCountGradientView.layoutParams = layoutParams
    }
}
