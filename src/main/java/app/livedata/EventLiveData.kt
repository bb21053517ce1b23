/*
 * Delivers each value set here at most once: setValue raises the shared pending flag, and the
 * wrapping DispatchingObserver clears it when it forwards the value.
 */
package app.livedata

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData<T>: MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Wrap the observer so it only receives values set since the last delivery
        super.observe(owner, DispatchingObserver(this, observer))
    }

    override fun setValue(value: T?) {
        // Raised before super.setValue, because that call notifies active observers synchronously
        // and they must already see the flag.
        pending.set(true)
        super.setValue(value)
    }

}
