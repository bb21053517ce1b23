package com.sytazo.app.ui.map

import app.map.store.CampaignStreams
import app.map.store.MapStreams
import app.state.reducer.ActionReducer

/*
 * The store as the map view model reads it.
 */

val ActionReducer.campaignStore: CampaignStreams get() = MapStreams.campaigns(this)
