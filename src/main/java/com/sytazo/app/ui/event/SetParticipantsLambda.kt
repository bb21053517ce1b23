/*
 * Adds the fetched participants under one facet name and then marks that facet as no longer
 * loading. Each step is skipped on its own when its target is null.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import app.event.participants.NestedData
import com.sytazo.app.models.dto.EventParticipantsDTO

class SetParticipantsLambda(private val facet: String, private val participants: List<EventParticipantsDTO>) : (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(data: MutableLiveData<NestedData>) {
        data.value?.participants?.addEventParticipantsDto(facet, participants)
        data.value?.loadingFacet?.put(facet, false)
    }
}
