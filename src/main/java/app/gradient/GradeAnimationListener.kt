package app.gradient

import android.animation.ValueAnimator
import com.gigamole.quatrograde.GradeModel

class GradeAnimationListener(private val gradeModel: GradeModel) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, otherwise this cast throws ClassCastException.
        gradeModel.color = valueAnimator.animatedValue as Int
    }
}
