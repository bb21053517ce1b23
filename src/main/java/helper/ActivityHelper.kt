/*
 * Constructing it sets fade enter and exit transitions on the activity's window.
 */
package helper

import android.app.Activity
import android.transition.Fade

/**
 * Gives an activity that asked for content transitions (Window.FEATURE_CONTENT_TRANSITIONS) its
 * fade in and out; built once the content is set.
 */
class ActivityHelper(activity: Activity) {
    init {
        val window = activity.window
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        // Overlap lets the enter fade start without waiting for the calling activity's exit
        // transition to finish.
        window.allowEnterTransitionOverlap = true
    }
}
