package app.gradient

import android.animation.ValueAnimator
import com.gigamole.quatrograde.QuatroGradeView

/**
 * Calls b() on the grade view each animation frame.
 */
class QuatroGradeUpdateListener(private val gradeView: QuatroGradeView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        gradeView.refresh()
    }
}
