/*
 * On each animation frame, writes the animated pixel value into both the width and the height and
 * assigns the params back, which requests a new layout. For example, an ofInt(40, 80) animation
 * grows a 40 px circle to 80 px.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies each animated value (an Int, in pixels) as the width and height of a round view, so the
 * circle grows or shrinks; [kind] is the selector circle's index.
 */
class SizeUpdateListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; a float animator fails this cast.
        val size = animation.animatedValue as Int
        // A view that has no layout params yet, as before it joins a parent, skips the frame.
        val params = view.layoutParams ?: return
        params.width = size
        params.height = size
        view.layoutParams = params
    }
}
