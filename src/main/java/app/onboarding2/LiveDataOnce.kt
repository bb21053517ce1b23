package app.onboarding2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.gradient.LiveDataUtils
import app.gradient.observeOnce

/** LiveDataUtils.observeOnce(liveData, owner, observer): the observer gets the first value only. */
fun <T> LiveDataUtils.observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
    liveData.observeOnce(owner, observer)
