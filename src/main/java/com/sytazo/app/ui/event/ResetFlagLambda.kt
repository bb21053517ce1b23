package com.sytazo.app.ui.event

import androidx.lifecycle.j0_2
import state.EventCommentsState

/**
 * Same effect as ClearFlagLambda: submitting becomes false.
 */
object ResetFlagLambda : (j0_2<*>) -> Unit {
    override fun invoke(data: j0_2<*>) {

        (data.value as EventCommentsState?)?.apply {
            isSubmitting = false
        }
    }
}
