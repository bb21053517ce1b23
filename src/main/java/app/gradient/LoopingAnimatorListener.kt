/*
 * Keeps an animator looping: each time a leg ends, applyMixedValues draws new values, with
 * startGrade, middleGrade and endGrade in the previousGrade, nextGrade and gradeModel slots, and
 * the same animator restarts.
 */
package app.gradient

import android.animation.Animator
import android.animation.ValueAnimator
import com.gigamole.quatrograde.GradeModel

class LoopingAnimatorListener(
    private val animator: ValueAnimator, private val startGrade: GradeModel?,
    private val middleGrade: GradeModel?, private val endGrade: GradeModel
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        applyMixedValues(animator, startGrade, middleGrade, endGrade)
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
