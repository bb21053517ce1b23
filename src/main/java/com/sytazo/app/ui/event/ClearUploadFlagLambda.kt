package com.sytazo.app.ui.event

import androidx.lifecycle.j0_2
import app.event.participants.NestedData

/**
 * Ends the loading state of NestedData, as on failure.
 */
object ClearUploadFlagLambda : (j0_2<*>) -> Unit {
    override fun invoke(data: j0_2<*>) {
        (data.value as NestedData?)?.apply {
            isLoading = false
        }
    }
}
