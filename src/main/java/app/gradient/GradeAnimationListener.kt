package app.gradient

import android.animation.ValueAnimator
import com.gigamole.quatrograde.GradeModel

class GradeAnimationListener(private val gradeModel: GradeModel) : ValueAnimator.AnimatorUpdateListener {

    /** The grade's position in its set, passed by the grade sets; the colour alone is animated. */
    constructor(gradeModel: GradeModel, @Suppress("UNUSED_PARAMETER") positionId: Int) : this(gradeModel)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, otherwise this cast throws ClassCastException.
        gradeModel.color = valueAnimator.animatedValue as Int
    }
}
