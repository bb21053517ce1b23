package app.gradient

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData helpers of LiveDataUtils.kt under the object name that Kotlin callers write
 * (LiveDataUtils.applyAndRepost(liveData) { ... }).
 */
object LiveDataUtils {
    // Runs the block on the LiveData, then re-posts its current value so observers see in-place changes
    fun <T> applyAndRepost(liveData: MutableLiveData<T>, actions: (MutableLiveData<T>) -> Unit) {
        liveData.applyAndRepost { actions(this) }
    }

    // The same under the name the profile screens use: the block changes the value in place
    fun <T> update(liveData: MutableLiveData<T>, actions: (MutableLiveData<T>) -> Unit) {
        applyAndRepost(liveData, actions)
    }
}
