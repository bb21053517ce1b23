// The app's cases of androidx/activity/j_2.kt, an R8-merged Runnable whose other cases run library
// internals (Toolbar, media3, Firebase Perf, ...) and stay out of the build with that file. The app
// posts it under the merged name, so it keeps that name and package.
package androidx.activity

import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.view.animation.AccelerateDecelerateInterpolator
import com.sytazo.app.MainActivity

/**
 * Runnable whose action is selected by [c]; [d] is the object the action works on:
 * 19 wiggles MainActivity's notification bell (once its badge shows), 21 starts an animation again (the connectivity dialog's
 * wifi signal, when it ends).
 */
class j_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    /**
     * The kind is fixed when the object is built, so an instance runs the same branch every time
     * it is posted.
     */
    override fun run() {
        when (c) {
            // Kind 19 needs a MainActivity in d. Any other object fails here with
            // ClassCastException.
            19 -> with(d as MainActivity) {
                binding.imageViewNotification.let {
                    // The keyframes swing with shrinking amplitude and end at 0, so the icon comes
                    // to rest unrotated.
                    val rotationAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                    // Ten keyframes give nine steps, so 1000 ms is about 111 ms per step before
                    // the interpolator reshapes the timing.
                    rotationAnimator.duration = 1000
                    rotationAnimator.interpolator = AccelerateDecelerateInterpolator()
                    rotationAnimator.start()
                }
            }
            // Kind 21 restarts whatever Animatable d holds. An object that is not Animatable fails
            // at the cast.
            21 -> (d as Animatable).start()
            else -> throw IllegalArgumentException("no runnable of kind $c")
        }
    }
}
