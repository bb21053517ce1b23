/*
 * Clears the loading flag on the LiveData's current value in place; a null value is skipped.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData

object ClearLoadingAction : (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(p1: (MutableLiveData<NestedData>)): Unit {
        p1.getValue()?.isLoading= false
}
}
