package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import state.EventCommentsState

/**
 * Marks comments as submitting while a submission runs.
 */
object SetFlagTrueLambda : (MutableLiveData<*>) -> Unit {
    /** The one instance, under the name the Java-style callers use. */
    val instance: SetFlagTrueLambda get() = this

    override fun invoke(data: MutableLiveData<*>) {

       (data.value as EventCommentsState?)?.apply {
            isSubmitting = true
        }
    }
}
