/*
 * Clears showDiscoverPlace on the ViewMapState held in the MutableLiveData it receives; a null
 * state leaves nothing to change.
 */
package com.sytazo.app.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

internal object ClearDiscoverFlag : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(t: Any) {
        val liveData: LiveData<*> = t as MutableLiveData<*>
        (liveData.value as MapViewModel.ViewMapState?)?.showDiscoverPlace = false
    }
}
