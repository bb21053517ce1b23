/*
 * LiveData helpers. update swaps an immutable value on the main thread, mutate republishes a value
 * changed in place, and setOnClick sets a click action that takes no arguments.
 */
package extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * Replaces the value with the one the block derives from it (a copy of an immutable state); nothing
 * happens before the first value.
 */
fun <T> MutableLiveData<T>.update(block: (T) -> T) {
    // Callers on a worker thread (the notification list's paging) have it done on the main thread,
    // in the order asked.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Posting re-enters update on the main looper, where the thread check passes. The value is
        // read when the post runs, not when it was posted.
        Handler(Looper.getMainLooper()).post { update(block) }
        return
    }
    val current = value ?: return
    value = block(current)
}

/**
 * Lets the block change the held value in place, then sets it again so observers see the change.
 */
fun <T> MutableLiveData<T>.mutate(block: (MutableLiveData<T>) -> Unit) {
    block(this)
    // Reassigning the same value calls setValue, which notifies the observers. Like any setValue,
    // it must run on the main thread.
    value = value
}

/**
 * A plain click action.
 */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
