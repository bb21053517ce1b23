/*
 * Handles a freshly loaded event list for the map view model. It reapplies the feed filters to
 * viewMapState, then picks the events listed in the feed's mapActivityIds for the horizontal list.
 * loadedEvent is posted only when those ids differ from the ones seen last. previousMapIds then
 * keeps its own copy, so later edits to the feed's list don't change the comparison.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import app.gradient.LiveDataUtils
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer

internal class EventsLoadHandler(private val component: AppComponentAccessors,
                                 private val model: MapViewModel)
    : Consumer<Any> {

    override fun accept(t: Any) {
        val events = t as MutableList<Event>
        val feed = component.storeRepository.state.feed

        LiveDataUtils.applyAndRepost(model.viewMapState, ApplyFeedFilters(events, component, model, feed))

        //  for horizontal scroll access
        val eventilookingtoshow = events.filter { component.storeRepository.state.feed.mapActivityIds.contains(it.getid()) }

        // List != compares contents, so the same ids in the same order count as unchanged and skip
        // the loadedEvent post.
        if (model.previousMapIds != component.storeRepository.state.feed.mapActivityIds) {
            model.loadedEvent.postValue(eventilookingtoshow)
            model.previousMapIds = ArrayList(component.storeRepository.state.feed.mapActivityIds)
        }
        // Unlike loadedEvent, the horizontal list and scrollToTop are posted on every call,
        // whether the ids changed or not.
        model.horizontaleListEvent.postValue(eventilookingtoshow)
        model.scrollToTop.postValue(true)
    }
}
