/*
 * Applies animation frames to fade views and gradients, with kind choosing the target type and how
 * the frame value is used. Kind 0 sends one Float alpha to up to three fade views and skips any
 * that are null. Kind 2 ignores the value and calls b on the view. The other kinds write the value
 * to an alpha or to a model's value.
 */
package app.listener

import android.animation.ValueAnimator
import com.gigamole.quatrograde.QuatroGradeView
import com.gigamole.quatrograde.GradeModel

/**
 * Animation update listener for fades and gradient animations, chosen by [kind].
 */
class GradientAnimatorListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator?) {
        when (kind) {
            0 -> { val t0 = target as FadeViews
// The non-null assertion means every branch except kind 2 needs a non-null animator.
val r1 = value!!.animatedValue as Float
 t0.firstFadeView?.alpha = r1
                        t0.secondFadeView?.alpha = r1
                        t0.thirdFadeView?.alpha = r1 }
            1 -> { val t0 = target as com.google.android.material.textfield.f_2
val r1 = value!!.animatedValue as Float
 t0.d.alpha = r1 }
            2 -> { val t0 = target as QuatroGradeView
t0.b() }
            else -> { val t0 = target as GradeModel
// Needs an Int-valued animator, because a Float value fails this cast.
t0.value = value!!.animatedValue as Int }
        }
    }
}
