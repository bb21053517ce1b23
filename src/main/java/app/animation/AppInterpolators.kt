package app.animation

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The interpolators the app's animations share.
 */
object AppInterpolators {
    /** Material's standard curve: quick start, gentle end. */
    @JvmField
    val standard: Interpolator = FastOutSlowInInterpolator()

    /** A pop-in: the view grows slightly past its size, then settles. */
    @JvmField
    val scaleIn: Interpolator = OvershootInterpolator()

    /** Text expanding or collapsing. */
    @JvmField
    val expandInterpolator: Interpolator = AccelerateDecelerateInterpolator()
}
