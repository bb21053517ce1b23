/*
 * Removes the given participant from the requesters in the LiveData's participant list, and does
 * nothing when the value or its participants are null.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData
import com.sytazo.app.models.dto.EventParticipantsDTO

class RemoveRequesterLambda(private val participant: EventParticipantsDTO): (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(data: MutableLiveData<NestedData>) {
        data.value?.participants?.removeRequester(participant)
    }
}
