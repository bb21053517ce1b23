/*
 * Applies each animation frame's value to a target, with the integer kind choosing both the target
 * type and how the value is used. Kinds 0 to 2 expect Float values for alpha, while kinds 3 to 5
 * and the else branch expect Int values for a width, a height or a pager position. A kind paired
 * with the wrong target or value type throws a ClassCastException on the first frame.
 */
package app.listener

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.expandable.ExpandableText
import app.scrim.ScrimDrawer
import app.share.InviteBottomSheet

/**
 * Animation update listener that applies the animated value to [target], chosen by [kind].
 */
class DispatchingAnimatorListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        when (kind) {
            0 -> { val t0 = target as  FadeViews
t0.setAlpha(value.animatedValue as Float) }
            1 -> { val t0 = target as  ScrimDrawer
val t2 = value.animatedValue as Float
 // Scrim alpha takes the 0 to 255 integer range, while alpha keeps the raw fraction. For example,
 // 0.5 gives a scrim alpha of 127, because toInt truncates.
 t0.scrim.setAlpha((255 * t2).toInt()); t0.alpha = t2 }
            2 -> { val t0 = target as  com.google.android.material.textfield.m_2
t0.d.setAlpha(value.animatedValue as Float) }
            3 -> { val t0 = target as  ImageView
val t1 = value.animatedValue as Int
 // The existing layout params are changed in place, so requestLayout is needed for the new width
 // to take effect.
 t0.getLayoutParams().width = t1; t0.requestLayout() }
            4 -> { val t0 = target as  ExpandableText
val t1 = value.animatedValue as Int
 // Passing the same params object back through setLayoutParams triggers the layout pass here, in
 // place of requestLayout.
 t0.contentView.setLayoutParams(
                    t0.contentView.getLayoutParams().also { it1 -> it1.height = t1 }
                ) }
            5 -> { val t0 = target as  View
val t1 = value.animatedValue as Int
 t0.getLayoutParams().height = t1; t0.requestLayout() }
            else -> { val t0 = target as  InviteBottomSheet
val t2 = value.animatedValue as Int
 // Frames are skipped once the sheet is no longer added, so an animator that is still running
 // stops driving the pager after the fragment detaches.
 if (t0.isAdded() == true) { t0.pager().slideTo(t2, false) } }
        }
    }
}
