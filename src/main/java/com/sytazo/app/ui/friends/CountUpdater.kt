/*
 * Writes a fixed count into the held selection state in place, so no new value is dispatched to
 * observers.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import state.UserSelectionState

class CountUpdater(private val count: Int) : (MutableLiveData<UserSelectionState>) -> Unit {
    override fun invoke(livedata: MutableLiveData<UserSelectionState>) {
        livedata.value?.count = count
    }
}
