/*
 * Adapts model, store and analytics calls to the property and method names the search code uses;
 * each delegates directly with no logic of its own.
 */
package com.sytazo.app.ui.search

import analytics.Analytics
import app.events.EventStateStore
import app.map.store.CampaignStreams
import app.map.store.MapStreams
import app.state.reducer.ActionReducer
import com.sytazo.app.models.Event
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.models.filter.FilterSearch
import com.sytazo.app.models.filter.LocationLatLong
import io.reactivex.rxjava3.core.Observable

/*
 * The search screen's reads and calls under the names it uses.
 */

internal fun FilterSearch.getText(): String = text

/**
 * Mutates the filter in place, so every holder of this FilterSearch sees the new text.
 */
internal fun FilterSearch.setText(value: String) {
    text = value
}

internal fun FilterSearch.getLocation(): LocationLatLong? = location

/** The events the feed holds (the planning store). */
internal val ActionReducer.eventCache: EventStateStore get() = planningState

internal val EventStateStore.observeEvents: Observable<List<Event>> get() = observeEvents()

/**
 * Builds the campaigns stream from the reducer on each read instead of storing it.
 */
internal val ActionReducer.campaignStore: CampaignStreams get() = MapStreams.campaigns(this)

internal val Event.isOwnEvent: Boolean get() = isOwnEvent()

internal fun Analytics.trackCampaignClick(campaign: Campaign, from: String?, type: String?) =
    trackCampaignItemClicked(campaign, from, type)
