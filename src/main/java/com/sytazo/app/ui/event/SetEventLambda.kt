/*
 * Stores the event on the current comments state in place; a null value is skipped, and no
 * observer is notified.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.LiveData
import com.sytazo.app.models.Event
import state.EventCommentsState

internal class SetEventLambda(
        private val event: Event,
) : (LiveData<EventCommentsState>) -> Unit {
    override fun invoke(p1: LiveData<EventCommentsState>) {
        p1
                .value
                ?.apply { this.event = this@SetEventLambda.event }
    }
}
