/*
 * An object over the package's LiveData extensions that turns plain functions taking the LiveData
 * into the receiver-style blocks the extensions expect.
 */
package app.gradient

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The LiveData helpers of LiveDataUtils.kt under the object name that Kotlin callers write
 * (LiveDataUtils.applyAndRepost(liveData) { ... }).
 */
object LiveDataUtils {
    // Runs the block on the LiveData, then re-posts its current value so observers see in-place changes
    fun <T> applyAndRepost(liveData: MutableLiveData<T>, actions: (MutableLiveData<T>) -> Unit) {
        // The block's receiver is the LiveData itself, so actions gets that same instance as its
        // argument.
        liveData.applyAndRepost { actions(this) }
    }

    // The same as applyAndRepost, under the name the participant and profile callers use
    fun <T> update(liveData: MutableLiveData<T>, actions: (MutableLiveData<T>) -> Unit) {
        liveData.applyAndRepost { actions(this) }
    }

    // Delivers the next value to the observer once, then stops observing
    fun <T> observeOnce(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
        // Wrapping the Observer<in T> in an Observer<T> lets an observer of a supertype be passed.
        liveData.observeOnce(lifecycleOwner, Observer<T> { observer.onChanged(it) })
    }
}
