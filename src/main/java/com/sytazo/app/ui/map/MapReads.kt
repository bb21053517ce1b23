/*
 * Exposes the Event methods as properties, the friendEvent and campaign fields of ViewMapState
 * under plural names, and MapSetting's style through a getter. Each accessor reads or writes the
 * underlying member directly, with no copy or conversion.
 */
package com.sytazo.app.ui.map

import app.util.ViewBindings
import com.sytazo.app.models.Event
import com.sytazo.app.models.MapSetting
import com.sytazo.app.ui.map.MapViewModel.ViewMapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The map helpers' reads and calls under the names they use: Event flags read as properties,
 * the friends' list of the map state, the saved map style, and the launch of a radius update.
 */

internal val Event.isBoosted: Boolean get() = isBoosted()

/**
 * Nullable, because the value comes straight from isNewcomerOnly.
 */
internal val Event.isNewcomerOnly: Boolean? get() = isNewcomerOnly()

/**
 * The getter and setter both use friendEvent, so a write under either name is visible under both.
 */
internal var ViewMapState.friendEvents: List<Event>
    get() = friendEvent
    set(value) {
        friendEvent = value
    }

/**
 * The same for campaign: one field under two names.
 */
internal var ViewMapState.campaigns: List<com.sytazo.app.models.campaign.Campaign>
    get() = campaign
    set(value) {
        campaign = value
    }

internal fun MapSetting.getMapStyle(): String = mapStyle

/**
 * Starts the radius update in [scope]; [context] null means the scope's own context, the start
 * and mask ints of the compiled default-argument call are not used.
 */
internal fun ViewBindings.launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: RadiusUpdateAction,
    mask: Int
): Job = scope.launch(context ?: EmptyCoroutineContext) { block.radiusUpdated() }

/** The events around [latLng] that match [filter] (POST activities/s). */
internal fun app.repository.EventRepository.searchEventsByType(
    latLng: com.google.android.gms.maps.model.LatLng,
    filter: com.sytazo.app.models.filter.FilterEvent
) = searchEventsNearby(latLng, filter)
