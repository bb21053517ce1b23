/*
 * Applies SetAllEvents, built from the emitted event list and the store's feed, to the model's
 * viewMapState through LiveDataUtils.applyAndRepost.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import app.gradient.LiveDataUtils
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer

internal class ViewStateUpdater(private val component: AppComponentAccessors,
                                private val model: MapViewModel)
    : Consumer<Any> {

    override fun accept(t: Any) {
        val events = t as MutableList<Event>
        // The feed is read when the list arrives, so SetAllEvents sees the store as it is at that
        // moment.
        val feed = component.storeRepository.state.feed

        LiveDataUtils.applyAndRepost(model.viewMapState, SetAllEvents(events, feed))
    }
}
