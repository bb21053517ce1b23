package com.sytazo.app.ui.rating

import androidx.lifecycle.j0_2
import com.sytazo.app.models.Event
import com.sytazo.app.models.rating.RemoteCriterias

/**
 * Stores the event and its criteria into the current NestedData; does nothing when the holder has
 * no value.
 */
class EventCriteriaSetter(val eventCriteria: Pair<Event, RemoteCriterias>) : (j0_2<RatingViewModel.NestedData>) -> Unit {

    override fun invoke(data: j0_2<RatingViewModel.NestedData>) {

        data.value?.eventWithCriteria = eventCriteria
    }
}
