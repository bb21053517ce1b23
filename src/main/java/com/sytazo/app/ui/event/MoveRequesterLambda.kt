/*
 * Updates the participant list inside a NestedData LiveData by stamping the participant with the
 * current time and then moving them from requesters to participants.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData
import com.sytazo.app.models.dto.EventParticipantsDTO
import java.util.Date

class MoveRequesterLambda(private val participant: EventParticipantsDTO): (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(data: MutableLiveData<NestedData>) {
        val date = Date()
        participant.setUpdated(date)
        // When the value or its participants are null, nothing moves, but the timestamp is still
        // set.
        data.value?.participants?.moveRequesterToParticipant(participant)
    }
}
