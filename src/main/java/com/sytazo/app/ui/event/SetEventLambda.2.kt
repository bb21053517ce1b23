/*
 * Replaces the event on the current EventCommentsState in place, and is skipped silently when the
 * LiveData has no value.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event
import state.EventCommentsState

class SetEventLambda(private val event: Event) : (MutableLiveData<EventCommentsState>) -> Unit {
    override fun invoke(data: MutableLiveData<EventCommentsState>) {
        data.value?.event = event
    }
}
