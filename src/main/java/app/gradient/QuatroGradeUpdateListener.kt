package app.gradient

import android.animation.ValueAnimator
import com.gigamole.quatrograde.QuatroGradeView

/**
 * Calls b() on the grade view each animation frame.
 */
class QuatroGradeUpdateListener(private val gradeView: QuatroGradeView) :
    ValueAnimator.AnimatorUpdateListener {
    /** The index the grade sets pass names which grade moved; every frame refreshes the whole view. */
    constructor(gradeView: QuatroGradeView, @Suppress("UNUSED_PARAMETER") index: Int) : this(gradeView)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        gradeView.refresh()
    }
}
