/*
 * A function object that writes its event and criteria pair into the NestedData held by the
 * LiveData, and does nothing when no value is set.
 */
package com.sytazo.app.ui.rating

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event
import com.sytazo.app.models.rating.RemoteCriterias

class EventCriteriaAssigner(val eventCriteria: Pair<Event, RemoteCriterias>) :
    (MutableLiveData<RatingViewModel.NestedData>) -> Unit {

    override fun invoke(data: MutableLiveData<RatingViewModel.NestedData>) {
        // This assigns a field on the held object without setting a new value, so LiveData
        // observers are not notified by this alone.
        data.value?.eventWithCriteria = eventCriteria
    }
}
