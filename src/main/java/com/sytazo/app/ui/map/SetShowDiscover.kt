/*
 * Sets showDiscoverPlace on the ViewMapState inside a MutableLiveData to the value fixed at
 * construction; when the LiveData holds null, nothing is changed.
 */
package com.sytazo.app.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

internal class SetShowDiscover(private val showDiscover: Boolean) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(t: Any) {
        val liveData: LiveData<*> = t as MutableLiveData<*>
        (liveData.value as MapViewModel.ViewMapState?)?.showDiscoverPlace = showDiscover
    }
}
