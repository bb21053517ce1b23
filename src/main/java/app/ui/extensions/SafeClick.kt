/*
 * Keeps lastClick per listener, and dropped taps leave it unchanged, so taps at 5000, 5600 and
 * 6000 ms since boot pass, drop and pass.
 */
package app.ui.extensions

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one tap through per second, so a repeated tap can't send the same
 * request twice.
 */
fun View.setOnSafeClickListener(listener: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 1000L) {
            lastClick = now
            listener(view)
        }
    }
}
