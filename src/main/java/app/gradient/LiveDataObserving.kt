package app.gradient

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Live data helpers called as LiveDataUtils.x.
 */
object LiveDataUtils {

    /** observes [data] for the owner's lifetime, passing on only non-null values */
    @JvmStatic
    fun <T> observeNonNull(data: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) {
        data.observe(owner, Observer { value -> if (value != null) action(value) })
    }
}
