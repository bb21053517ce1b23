package com.sytazo.app.models.planning

import com.sytazo.app.models.Event
import com.sytazo.app.models.facets.PlanningFacet
import session.SessionManager
import java.io.Serializable

/**
 * Activities holds each event once, keyed by getid(); facets only hold ids that point into it.
 */
data class Planning(
    var facets: MutableList<PlanningFacet> = mutableListOf(),
    var activities: MutableList<Event> = mutableListOf()
) : Serializable {

    fun addEventAsHost(event: Event) {
        updateFacet("hosting", event, true)

        // Add the event to activities, or replace it if already present
        updateOrAddEvent(event)

    }

    fun removeRequestedEventEvent(eventId: String) {
        val event = activities.find { it.getid() == eventId }
        event?.let {
            // Remove from the "requested" facet and decrement the total
            updateFacet("requested", it, false)
        }
    }

    fun removeHostingEvent(eventId: String) {
        val event = activities.find { it.getid() == eventId }
        event?.let {
            // Remove from the "hosting" facet and decrement the total
            updateFacet("hosting", it, false)
        }
    }

    fun cancelEvent(event: Event) {
        updateFacet("hosting", event, false)
    }

    fun joinEvent(event: Event){
        updateFacet("participating", event, true)
    }

    fun leaveEvent(event: Event){
        updateFacet("participating", event, false)
    }

    fun getEventsByFacetType(facetType: String): List<Event> {
        // Get the PlanningFacet with the specified facetType
        val facet = facets.find { it.facetId == facetType }

        // Filter the activities based on whether their IDs are included in the PlanningFacet's ids collection
        return activities.filter { activity ->
            facet?.ids?.contains(activity.getid()) == true
        }
    }

    fun updateCommentCount(eventId: String, isNew: Boolean){
        // A missing event counts as zero, but the assignments below then do nothing.
        val commentCount = activities.find { it.getid() == eventId }?.commentCount ?: 0
        if(isNew) {
            activities.find { it.getid() == eventId }?.commentCount = commentCount+1
        }
        else {
            activities.find { it.getid() == eventId }?.commentCount = commentCount-1
        }
    }

    fun storeEventsOnly(events: MutableList<Event>){
        for(event in events){
            updateOrAddEvent(event)
        }
    }

    fun storeEventsForFacet(facetType: String, events: MutableList<Event>) {
        // Update the facet's IDs
        facets.find { it.facetId == facetType }?.apply {
            // Ids are added without touching the facet total, so total keeps the server count.
            ids?.addAll(events.map { it.getid() })
        }

        // Insert or update each event in the activities list
        for (event in events) {
            updateOrAddEvent(event)
        }
    }

    /**
     * Removing drops the event from activities entirely, even if another facet still lists its id.
     * The total moves by one whether or not the id was present.
     */
    fun updateFacet(facetType: String, event: Event, isAdding: Boolean) {
        val facet = facets.find { it.facetId == facetType }
        if (isAdding) {
            updateOrAddEvent(event)
            facet?.ids?.add(event.getid())
        } else {
            activities.removeIf { it.getid() == event.getid() }
            facet?.ids?.remove(event.getid())
        }
        facet?.incrementTotal(isAdding)
    }

    // Update or add the event to the activities list
    fun updateOrAddEvent(event: Event) {
        // Replacing keeps the list order and stops duplicates when the same event arrives twice.
        val index = activities.indexOfFirst { it.getid() == event.getid() }
        if (index != -1) {
            activities[index] = event
        } else {
            activities.add(event)
        }
    }


    fun getEventIsInterested(event: Event): Boolean {
        // False when there is no interested facet or it has no ids.
        return facets.find { it.facetId == "interested" }?.ids?.contains(event.getid())?: false
    }

    fun getTotalByFacetType(facetType: String): Int {
        return facets.find { it.facetId == facetType }?.total ?: 0
    }

    fun ratedEvent(eventId: String) {
        val event = activities.find { it.getid() == eventId }
        if (event!= null) {
            event.userActionStatuses[SessionManager.getUserUID()] = "rated"
            // Move the event from the "waiting-for-review" facet to the "past" facet
            updateFacet("waiting-for-review", event, false)
            updateFacet("past", event, true)
        }
    }

    fun upcomingEvents() : List<Event>{
        // A missing facet counts as empty, so the union still works.
        val hostingIds = facets.find { it.facetId == "hosting" }?.ids ?: setOf()
        val participatingIds = facets.find { it.facetId == "participating" }?.ids ?: setOf()
        val combinedIds = hostingIds.union(participatingIds)

        return activities.filter { activity ->
            combinedIds.contains(activity.getid())
        }
    }
}
