/*
 * Dispatches a click to one screen action chosen by a fixed integer code; any code other than 4
 * makes accept do nothing.
 */
package common

import app.ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * A click consumer of a screen; [kind] names what the click does. 4: the profile editor's interest
 * icon opens the interest picker.
 */
class IndexedConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // Throws ClassCastException when target is not a BaseActivity.
            4 -> (target as BaseActivity<*, *>).showInterestPicker()
        }
    }
}
