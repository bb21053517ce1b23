/*
 * Copies a paired participants facet and event into the LiveData's NestedData, then clears
 * isLoading, all by changing the current value in place. The value is read and null-checked again
 * before each of the three writes.
 */
package com.sytazo.app.ui.event

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData
import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.EventParticipantsFacetDTO

class SetParticipantsAndEventLambda(val eventAndParticipants: Pair<Event, EventParticipantsFacetDTO>) :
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
