package com.sytazo.app

import app.repository.SessionRepository
import app.state.reducer.ActionReducer
import io.reactivex.rxjava3.core.Maybe
import com.sytazo.app.models.campaign.Campaign

/*
 * The store as the main view model reads and feeds it.
 */

/** an app action (mode, newcomer pack...) through the reducer */
fun ActionReducer.dispatchApp(action: app.state.reducer.Action?) = dispatch(action)

/** a billing action through the reducer */
fun ActionReducer.dispatchBilling(action: app.state.reducer.Action?) = dispatch(action)

/** an event action through the reducer */
fun ActionReducer.dispatchEvent(action: app.state.reducer.Action?) = dispatch(action)

/** the campaigns of GET features/ads (published to the store as they arrive) */
fun SessionRepository.fetchCampaign(): Maybe<List<Campaign>> = findCachedSession()
