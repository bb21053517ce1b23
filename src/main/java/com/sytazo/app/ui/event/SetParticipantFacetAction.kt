/*
 * Stores the facet as the current value's participants, then clears its loading flag in place;
 * both steps are skipped when the LiveData holds null.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.dto.EventParticipantsFacetDTO
import app.event.participants.NestedData

class SetParticipantFacetAction(private val facet: EventParticipantsFacetDTO) : (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(p1: (MutableLiveData<NestedData>)): Unit {
        p1.getValue()?.participants= facet
p1.getValue()?.isLoading= false
    }
}
