/*
 * Stores the pair's second item as participants and its first as the event on the LiveData's
 * NestedData, then sets isLoading to false. This matches the order EventParticipantsPairer builds.
 * A null value skips every write.
 */
package com.sytazo.app.ui.event

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData
import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.EventParticipantsFacetDTO

class SetParticipantsAndEventResetLambda(val eventAndParticipants: Pair<Event, EventParticipantsFacetDTO>) :
    (MutableLiveData<*>) -> Unit {
    override fun invoke(data: MutableLiveData<*>) {


        (data.value as NestedData?)?.apply {
            participants =  eventAndParticipants.second
        }

        (data.value as NestedData?)?.apply {
            event =  eventAndParticipants.first
        }

        (data.value as NestedData?)?.apply {
            isLoading = false
        }


    }
}
