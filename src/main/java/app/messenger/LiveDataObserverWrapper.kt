/*
 * Forwards each location result to its callback. Equality and hash follow the callback, so
 * wrappers around equal callbacks count as one LiveData observer.
 */
package app.messenger

import androidx.lifecycle.Observer
import app.location2.LocationResult2

class LiveDataObserverWrapper(val callback: LocationUpdateHandler) : Observer<LocationResult2> {
    override fun equals(other: Any?): Boolean = other is LiveDataObserverWrapper && callback == other.callback

    override fun hashCode() = callback.hashCode()

    override fun onChanged(t: LocationResult2) = callback(t)
}
