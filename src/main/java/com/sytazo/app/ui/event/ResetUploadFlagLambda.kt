/*
 * Sets isLoading to false on the LiveData's NestedData in place; a null value is left alone.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData

object ResetUploadFlagLambda : (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {
        (data.value as NestedData?)?.apply {
            isLoading = false
        }
    }
}
