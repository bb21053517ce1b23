/*
 * Applies each frame of a ValueAnimator to a target chosen by caseIndex, writing the animated
 * value into a field, a layout height or a layout width, or, for case 1, only refreshing the view.
 * The cast of animatedValue must match the animator's value type, so a float animator driving an
 * Int case throws ClassCastException on its first frame. Any index above 3 resizes a plain View's
 * width.
 */
package app.listener

import android.animation.ValueAnimator
import android.view.View

import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.ui.place.search.PlaceSearchActivity

import com.gigamole.quatrograde.GradeModel

/** Animator listener whose behaviour on each frame is chosen by [caseIndex]. */
class ViewUpdateListener(val target: Any, val caseIndex: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseIndex) {
            0 -> {
                val bar: androidx.media3.ui.b_2 = target as androidx.media3.ui.b_2
                bar.g2 = animation.animatedValue as Float
                bar.invalidate(bar.c)
            }
            1 -> {
                val view: QuatroGradeView = target as QuatroGradeView
                view.refresh()
            }
            2 -> {
                val gradeModel: GradeModel = target as GradeModel
                gradeModel.color = animation.animatedValue as Int
            }
            3 -> {
                val activity: PlaceSearchActivity = target as PlaceSearchActivity
                val height = animation.animatedValue as Int
                // Changing layoutParams alone does not re-measure the view, so requestLayout
                // follows on every frame.
                activity.binding.recyclerViewSearch.layoutParams.height = height
                activity.binding.recyclerViewSearch.requestLayout()
            }
            else -> {
                val view: View = target as View
                val width = animation.animatedValue as Int
                view.layoutParams.width = width
                view.requestLayout()
            }
        }
    }
}
