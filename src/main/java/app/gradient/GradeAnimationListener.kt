package app.gradient

import android.animation.ValueAnimator
import model.GradeModel

class GradeAnimationListener(private val gradeModel: GradeModel) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, otherwise this cast throws ClassCastException.
        gradeModel.grade = valueAnimator.animatedValue as Int
    }
}
