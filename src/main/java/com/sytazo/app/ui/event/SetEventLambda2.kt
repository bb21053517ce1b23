package com.sytazo.app.ui.event

import androidx.lifecycle.j0_2
import com.sytazo.app.models.Event
import state.EventCommentsState

/**
 * Copies the given event into the current EventCommentsState; does nothing when the value is null.
 */
class SetEventLambda2(val event: Event): (j0_2<*>) -> Unit {
    override fun invoke(data: j0_2<*>) {
       (data.value as EventCommentsState?)?.apply {
            this.event = this@SetEventLambda2.event
        }
    }
}
