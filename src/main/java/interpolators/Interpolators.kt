package interpolators

import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator

/**
 * Interpolators shared by the map screen's animations.
 */
object Interpolators {

    /** the segmented mode selector's circles grow past their size and settle back */
    @JvmStatic
    val segmented: Interpolator = OvershootInterpolator()
}
