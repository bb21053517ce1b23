package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Lets [block] change the current value in place, then posts it again so observers see the
 * change. Safe off the main thread.
 */
fun <T> MutableLiveData<T>.postValueWithNewValue(block: (MutableLiveData<T>) -> Unit) {
    block(this)
    postValue(value)
}
