/*
 * A click gate kept per listener instance. It is timed with elapsedRealtime, so changes to the
 * wall clock do not affect it.
 */
package extensions

import android.view.View
import android.os.SystemClock

/**
 * Passes a click on to [action] only when at least [intervalMillis] have passed since the last
 * click it passed; the first click always passes.
 */
class ThrottledClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has passed yet. Dropped clicks do not move the window: with 1000 ms,
        // clicks at 5000, 5600 and 6100 run, are dropped, and run.
        if (lastClick == 0L || now - lastClick >= intervalMillis) {
            lastClick = now
            action(v)
        }
    }
}
