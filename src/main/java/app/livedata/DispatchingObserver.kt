/*
 * Forwards a value to the wrapped observer only if it atomically clears the LiveData's pending
 * flag.
 */
package app.livedata

import androidx.lifecycle.Observer

class DispatchingObserver<T>(val liveData: EventLiveData<T>, val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(value: T) {
        // Check for pending event
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
