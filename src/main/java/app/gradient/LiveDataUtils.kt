package app.gradient

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

// Re-posts the current value so observers see changes made in place
inline fun <T> MutableLiveData<T>.applyAndRepost(actions: MutableLiveData<T>.() -> Unit) {
    apply(actions).also {
        // Posting goes through the main thread asynchronously, so observers receive the value
        // after the block has finished.
        postValue(value)
    }
}

// The observer removes itself after the first change it receives
fun <T> LiveData<T>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<in T>
) {
    observe(lifecycleOwner, object : Observer<T> {
        // Removing happens after delivery, so the wrapped observer runs exactly once even though
        // the wrapper stays registered until then.
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}
