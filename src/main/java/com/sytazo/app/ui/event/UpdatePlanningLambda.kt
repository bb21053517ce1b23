/*
 * Copies a planning snapshot into the events UI state as five labelled facet counts and four event
 * lists, with the interested and upcoming lists grouped by day. All of it is skipped when the
 * LiveData value is null.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.models.planning.Planning
import app.event.participants.UIState as EventsUiState

class UpdatePlanningLambda(private val planning: Planning): (MutableLiveData<EventsUiState>) -> Unit {
    override fun invoke(data: MutableLiveData<EventsUiState>) {
        // A facet missing from planning.facets counts as 0, so with no hosting facet this gives
        // Pair("hosting", 0).
        data.value?.hostingCount = Pair("hosting", planning.facets.firstOrNull { it.facetId == "hosting" }?.total ?: 0)
        data.value?.participatingCount = Pair("participating", planning.facets.firstOrNull { it.facetId == "participating" }?.total ?: 0)
        // The label is history, but the facet looked up is past.
        data.value?.historyCount = Pair("history", planning.facets.firstOrNull { it.facetId == "past" }?.total ?: 0)
        data.value?.interestedCount = Pair("interested", planning.facets.firstOrNull { it.facetId == "interested" }?.total ?: 0)
        data.value?.requestedCount = Pair("requested", planning.facets.firstOrNull { it.facetId == "requested" }?.total ?: 0)
        // Pending ratings come from the waiting-for-review facet and are stored without grouping.
        data.value?.pendingRatingEvent = planning.getEventsByFacetType("waiting-for-review")
        data.value?.requestedEvent = planning.getEventsByFacetType("requested")
        data.value?.interestedEvent = EventUtils.groupByDay(planning.getEventsByFacetType("interested"))
        // Upcoming events come from planning.upcomingEvents() rather than from a facet lookup.
        data.value?.upcomingEvent = EventUtils.groupByDay(planning.upcomingEvents())
    }
}
