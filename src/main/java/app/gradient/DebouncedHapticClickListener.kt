/*
 * Debounces a click block by intervalMillis while giving haptic feedback on each tap.
 */
package app.gradient

import android.view.HapticFeedbackConstants
import android.view.View

class DebouncedHapticClickListener(
    private val intervalMillis: Long,
    private val listenerBlock: ((View) -> Unit)
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Feedback comes before the debounce check, so dropped taps still vibrate.
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val currentMillis = System.currentTimeMillis()

        if (currentMillis - lastClickTime >= intervalMillis) {
            lastClickTime = currentMillis
            listenerBlock(v)
        }
    }
}
