/*
 * Extensions for a MutableLiveData: two let the caller change the value in place and repost it,
 * and the third swaps in a derived copy.
 */
package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Lets [block] change the current value in place, then posts it again so observers see the
 * change. Safe off the main thread.
 */
fun <T> MutableLiveData<T>.postValueWithNewValue(block: (MutableLiveData<T>) -> Unit) {
    block(this)
    // Posting the same object again makes observers fire even though only its contents changed;
    // they get it later on the main thread.
    postValue(value)
}

/**
 * Replaces the current value with [block]'s copy of it (nothing happens while there is no value):
 * set at once on the main thread, posted from any other thread.
 */
fun <T> MutableLiveData<T>.updateValue(block: (T) -> T) {
    val current = value ?: return
    val next = block(current)
    // setValue updates the value at once on the main thread; postValue from other threads applies
    // it later.
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) setValue(next) else postValue(next)
}

/**
 * Lets [actions] change the LiveData's value in place (the LiveData comes as the lambda's
 * parameter), then posts the value again so observers see the change.
 */
fun <T> MutableLiveData<T>.applyAndRepost(actions: (MutableLiveData<T>) -> Unit) {
    actions(this)
    postValue(value)
}
