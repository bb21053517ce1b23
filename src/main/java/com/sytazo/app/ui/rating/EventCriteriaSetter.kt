/*
 * A function object that copies its event and criteria pair into the NestedData held by the
 * LiveData; when the LiveData has no value it skips.
 */
package com.sytazo.app.ui.rating

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event
import com.sytazo.app.models.rating.RemoteCriterias

class EventCriteriaSetter(val eventCriteria: Pair<Event, RemoteCriterias>) : (MutableLiveData<RatingViewModel.NestedData>) -> Unit {

    override fun invoke(data: MutableLiveData<RatingViewModel.NestedData>) {

        // A field change on the held object does not make LiveData notify its observers.
        data.value?.eventWithCriteria = eventCriteria
    }
}
