/*
 * Sets isLoading to false on the NestedData held in the LiveData, in place; a null value is
 * skipped.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData

object ClearUploadFlagLambda : (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {
        (data.value as NestedData?)?.apply {
            isLoading = false
        }
    }
}
