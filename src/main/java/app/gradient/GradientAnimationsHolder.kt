/*
 * An object forwarding each call to the package's top-level function or view extension for the
 * matching set. Its one piece of state is the last view given to animateSetFive, which
 * finishAnimate stops and forgets.
 */
package app.gradient

import com.gigamole.quatrograde.QuatroGradeView

/**
 * The gradient animation sets of GradientAnimations.kt under the object name its callers use
 * (GradientAnimations.animateSetFive(view), ...).
 */
object GradientAnimations {
    fun animateSetOne(view: QuatroGradeView) = app.gradient.animateSetOne(view)
    fun animateSetTwo(view: QuatroGradeView) = view.animateSetTwo()
    fun animateSetThree(view: QuatroGradeView) = app.gradient.animateSetThree(view)
    fun animateSetFour(view: QuatroGradeView) = app.gradient.animateSetFour(view)
    /**
     * Holds just the latest view: a second animateSetFive replaces the first, so finishAnimate
     * reaches only that one.
     */
    private var lastSetFive: QuatroGradeView? = null

    fun animateSetFive(view: QuatroGradeView) {
        lastSetFive = view
        app.gradient.animateSetFive(view)
    }
    fun cancelSetTwo(view: QuatroGradeView) = view.cancelSetTwo()
    fun cancelSetThree(view: QuatroGradeView) = app.gradient.cancelSetThree(view)
    fun cancelSetFour(view: QuatroGradeView) = view.cancelSetFour()

    /** Stops set four on a view that goes away. */
    fun releaseSetFour(view: QuatroGradeView) = view.cancelSetFour()
    fun cancelSetFive(view: QuatroGradeView) = app.gradient.cancelSetFive(view)

    /** Stops the set-five loop a dismissed dialog started; the animators are shared, not per view. */
    fun finishAnimate() {
        lastSetFive?.let { app.gradient.cancelSetFive(it) }
        // Cleared after cancelling, so a repeated finishAnimate does nothing until the next
        // animateSetFive.
        lastSetFive = null
    }
}
