package com.sytazo.app

import app.map.store.AppStreams
import app.map.store.BillingStreams
import app.map.store.EventStreams
import app.map.store.MapStreams
import app.repository.SessionRepository
import app.state.reducer.ActionReducer
import io.reactivex.rxjava3.core.Maybe
import com.sytazo.app.models.campaign.Campaign

/*
 * The store as the main view model reads and feeds it.
 */

val ActionReducer.appState: AppStreams get() = MapStreams.app(this)

val ActionReducer.eventState: EventStreams get() = MapStreams.events(this)

val ActionReducer.billingState: BillingStreams get() = MapStreams.billing(this)

/** an app action (mode, newcomer pack...) through the reducer */
fun ActionReducer.dispatchApp(action: app.state.reducer.Action?) = dispatch(action)

/** a billing action through the reducer */
fun ActionReducer.dispatchBilling(action: app.state.reducer.Action?) = dispatch(action)

/** an event action through the reducer */
fun ActionReducer.dispatchEvent(action: app.state.reducer.Action?) = dispatch(action)

/** the campaigns of GET features/ads (published to the store as they arrive) */
fun SessionRepository.fetchCampaign(): Maybe<List<Campaign>> = findCachedSession()
