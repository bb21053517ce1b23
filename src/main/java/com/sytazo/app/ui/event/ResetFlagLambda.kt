/*
 * Clears isSubmitting on the LiveData's EventCommentsState in place; a null value is skipped.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import state.EventCommentsState

object ResetFlagLambda : (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {

        (data.value as EventCommentsState?)?.apply {
            isSubmitting = false
        }
    }
}
