/*
 * Bounces the view to 1.05 scale on press and performs a click on release. It also plays a haptic
 * on any touch event, at most once per second; for example, events at 0, 400 and 1000 ms vibrate
 * only at 0 and 1000.
 */
package app.gradient

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

class ScaleTouchListener : View.OnTouchListener {
    var lastHapticTime = 0L
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            view?.animateScaleBounce(1.05f)
        } else if (event?.action == MotionEvent.ACTION_UP) {
            view?.performClick()
        }
        // Haptic feedback at most once per second
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastHapticTime >= 1000) {
            lastHapticTime = currentTimeMillis
            view?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        // Consuming every event stops the view's own click handling, so the click comes only from
        // performClick on release.
        return true
    }
}
