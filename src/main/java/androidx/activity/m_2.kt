/*
 * Runs a posted delayed step. Only kind 29 does anything: it clears the title view's animation
 * update listener and lets EventMarkerController generate markers again.
 */
package androidx.activity

import android.view.View
import app.map.marker.EventMarkerController

/**
 * A delayed step posted on the main looper; [kind] picks what it does with [target].
 * 29: the selected map marker's animations are over: the title view ([target]) stops redrawing
 * the marker, and the marker controller takes clicks again.
 */
class m_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Any other kind matches no branch, so the run does nothing.
            29 -> {
                (target as View).animate().setUpdateListener(null)
                EventMarkerController.isGenerating = false
            }
        }
    }
}
