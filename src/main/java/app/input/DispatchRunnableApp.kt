/*
 * A Runnable that stores its target and argument untyped and picks its work by an integer only
 * when run executes: case 0 opens the keyboard for a controller's view, every other value plays a
 * closing circular reveal over a TransparentActivity's screenshot view and then ends that
 * activity.
 */
package app.input

import android.animation.Animator
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.ui.binding.ImagePairBinding
import com.sytazo.app.libs.uiMode.TransparentActivity
import shared.circleRadius
import shared.circleX
import shared.circleY

// The app's cases of DispatchRunnable.kt (which stays out: it also holds Firebase, ExoPlayer and gRPC tasks).
// Callers: ViewSoftInputController (0, show the keyboard), TransparentActivity (29, the dark-mode reveal).

/**
 * Runs one of several deferred actions on [target] and [argument], chosen by [caseId].
 */
class DispatchRunnable(
    val caseId: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * caseId selects the branch and fixes the runtime types of target and argument; a mismatched
     * pair fails with ClassCastException at the first cast, and any id above 28 falls through to
     * the reveal animation branch.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val imm = target as InputMethodManager
                val controller = argument as ViewSoftInputController
                // Runs from a View.post, so the keyboard is requested only after the view is
                // attached and has its window; flags 0 asks for no special show mode.
                imm.showSoftInput(controller.`view`, 0)
            }
            else -> {
                val target1 = target as TransparentActivity
                val binding = argument as ImagePairBinding
                // The centre and radius come from shared top-level values read when run executes,
                // so they must hold the wanted circle before the runnable runs.
                val revealView: ImageView = binding.rootImageCopy
                // The reveal closes from the stored radius to zero around the stored centre, then
                // the end listener takes over the activity.
                val animator: Animator = ViewAnimationUtils.createCircularReveal(
                    revealView,
                    circleX,
                    circleY,
                    circleRadius,
                    0.0f,
                )
                // 400 ms eased at both ends; onAnimationEnd also fires when an Animator is
                // cancelled, so the activity closes either way.
                animator.setDuration(400L)
                animator.setInterpolator(AccelerateDecelerateInterpolator())
                // At the end the screenshot is gone and the activity closes on the new theme.
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        revealView.visibility = View.INVISIBLE
                        target1.finish()
                        // Zero enter and exit animations, so the window plays no transition after
                        // the reveal.
                        target1.overridePendingTransition(0, 0)
                    }
                })
                // A circular reveal can only start on a view attached to a window; on a detached
                // view start throws IllegalStateException.
                animator.start()
            }
        }
    }
}
