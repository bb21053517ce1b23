/*
 * Gives MutableLiveData a read-modify-write helper. The looper check picks setValue, which
 * LiveData allows only on the main thread, or postValue, which hands the write to that thread.
 */
package app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Replaces the value with [block]'s result for the current value (null while there is none); set
 * directly on the main thread, posted from any other.
 */
fun <T> MutableLiveData<T>.update(block: (T?) -> T?) {
    val next = block(value)
    if (Looper.myLooper() == Looper.getMainLooper()) value = next else postValue(next)
}
