/*
 * Wraps a click block so that taps within 1000 ms of the last accepted tap are dropped.
 */
package app.gradient

import android.view.View

class DebouncedClickListener(private val listenerBlock: ((View) -> Unit)) : View.OnClickListener {

    private val intervalMillis: Long = 1000
    /**
     * Starting at zero lets the first click always pass, and only accepted clicks move it forward.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentMillis = System.currentTimeMillis()

        if (currentMillis - lastClickTime >= intervalMillis) {
            lastClickTime = currentMillis
            listenerBlock(v)
        }
    }
}
