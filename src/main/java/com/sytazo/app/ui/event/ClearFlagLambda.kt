package com.sytazo.app.ui.event

import androidx.lifecycle.j0_2
import state.EventCommentsState

/**
 * Ends the submitting state after a submission finishes.
 */
object ClearFlagLambda : (j0_2<*>) -> Unit {
    override fun invoke(data: j0_2<*>) {

        (data.value as EventCommentsState?)?.apply {
            isSubmitting = false
        }
    }
}
