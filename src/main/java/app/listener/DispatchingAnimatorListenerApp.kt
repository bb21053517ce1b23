/*
 * Drives the expanding text's height animation. On each frame, kind 4 reads the animator's current
 * Int value and makes it the height of the content view of ExpandableText.
 */
package app.listener

import android.animation.ValueAnimator
import app.expandable.ExpandableText

// The app's case of DispatchingAnimatorListener.kt (which stays out: it also holds material TextInputLayout
// internals and the scrim and fade views of library bottom sheets). Caller: ExpandableText (4, the height
// animation of the expanding text).
/**
 * Animation update listener that applies the animated value to [target], chosen by [kind].
 */
class DispatchingAnimatorListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        // A kind other than 4 throws IllegalArgumentException on the first frame.
        when (kind) {
            4 -> { val t0 = target as  ExpandableText
// The animator must produce int values, for example through ValueAnimator.ofInt, because a float
// animation makes this cast throw ClassCastException.
val t1 = value.animatedValue as Int
 // Setting the params back through setLayoutParams requests a layout.
 t0.contentView.setLayoutParams(
                    t0.contentView.getLayoutParams().also { it1 -> it1.height = t1 }
                ) }
            else -> throw IllegalArgumentException("no app case $kind")
        }
    }
}
