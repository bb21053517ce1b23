/*
 * Narrows an emitted event list to events whose id is in the store feed's otherActivityIds and
 * whose type is "default", then sorts them with EventDistanceOrderComparator.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import app.map2.EventDistanceOrderComparator
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

internal class DefaultOtherEventsFilter(private val component: AppComponentAccessors) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val events = t as MutableList<Event>
        val feed = component.storeRepository.state.feed

        // filter and sortedWith build new lists, so the incoming list is left untouched and an
        // empty input gives an empty result.
        return events
                .filter { feed.otherActivityIds.contains(it.getid()) }
                .filter { it.type == "default" }
                .sortedWith(EventDistanceOrderComparator())
    }
}
