/*
 * Keeps only the events whose id is listed in the stored feed's otherActivityIds, and returns them
 * sorted with EventCreatedComparator.
 */
package com.sytazo.app.ui.map
import app.di.AppComponentAccessors
import com.sytazo.app.models.Event
import app.map2.EventCreatedComparator
import io.reactivex.rxjava3.functions.Function

class FilterFeedEvents(
    private val environment: AppComponentAccessors,
) : Function<List<Event>, List<Event>> {
    override fun apply(events: List<Event>): List<Event> {
        // The feed is read from the store on each call, so every list is checked against the
        // latest stored feed.
        val feed = environment.storeRepository.state.feedDto
        val filteredEvents = events.filter { feed.otherActivityIds.contains(it.getid()) }
        val currentEvents =
            (filteredEvents.sortedWith(EventCreatedComparator())).toList()
        return currentEvents
    }
}
