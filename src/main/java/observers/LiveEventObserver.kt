/*
 * Turns a MutableLiveData into a one-shot event channel by clearing the value itself. When this
 * observer is registered on its own source, its own null reset comes back to it and is skipped.
 */
package observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Handles each value of [source] once: the value is consumed (the source is set back to null)
 * before [onEvent] runs, so an observer added later, e.g. by a sheet shown again, does not
 * receive the same event.
 */
class LiveEventObserver<T>(
    private val onEvent: (T) -> Unit,
    private val source: MutableLiveData<T>
) : Observer<T?> {

    override fun onChanged(value: T?) {
        // Nulls, this observer's own reset among them, never reach onEvent.
        if (value != null) {
            source.value = null
            onEvent(value)
        }
    }
}
