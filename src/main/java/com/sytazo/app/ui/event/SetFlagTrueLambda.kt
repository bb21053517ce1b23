package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import state.EventCommentsState

/**
 * Marks comments as submitting while a submission runs.
 */
object SetFlagTrueLambda : (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {

       (data.value as EventCommentsState?)?.apply {
            isSubmitting = true
        }
    }
}
