/*
 * Calls removeRequester with the participant on the current value's participants, in place;
 * skipped when the value or participants is null.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.dto.EventParticipantsDTO
import app.event.participants.NestedData

class RemoveRequesterAction(private val participant: EventParticipantsDTO) : (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(p1: (MutableLiveData<NestedData>)): Unit {
        p1.getValue()?.participants?.removeRequester(participant)
    }
}
