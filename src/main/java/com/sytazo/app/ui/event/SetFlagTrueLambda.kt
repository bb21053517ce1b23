package com.sytazo.app.ui.event

import androidx.lifecycle.j0_2
import state.EventCommentsState

/**
 * Marks comments as submitting while a submission runs.
 */
object SetFlagTrueLambda : (j0_2<*>) -> Unit {
    override fun invoke(data: j0_2<*>) {

       (data.value as EventCommentsState?)?.apply {
            isSubmitting = true
        }
    }
}
