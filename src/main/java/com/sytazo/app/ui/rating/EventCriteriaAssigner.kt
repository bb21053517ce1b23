package com.sytazo.app.ui.rating

import androidx.lifecycle.j0_2
import com.sytazo.app.models.Event
import com.sytazo.app.models.rating.RemoteCriterias

/**
 * Same effect as EventCriteriaSetter: writes the event-criteria pair only if a value is present.
 */
class EventCriteriaAssigner(val eventCriteria: Pair<Event, RemoteCriterias>) :
    (j0_2<RatingViewModel.NestedData>) -> Unit {

    override fun invoke(data: j0_2<RatingViewModel.NestedData>) {
        data.value?.eventWithCriteria = eventCriteria
    }
}
