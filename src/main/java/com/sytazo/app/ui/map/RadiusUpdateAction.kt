package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import logging.Logger
import com.sytazo.app.models.User
import com.sytazo.app.models.filter.FilterEvent
import app.viewstate.SetOwner

internal class RadiusUpdateAction(
    private val viewModel: MapViewModel,
    private val userFilter: Pair<User, FilterEvent>,
    private val environment: AppComponentAccessors,
) {
    /** The launch's form: the pair as the stream hands it (user, filter) and an unused continuation. */
    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: MapViewModel, userFilter: Pair<*, *>, environment: AppComponentAccessors, continuation: Any?) :
        this(viewModel, userFilter as Pair<User, FilterEvent>, environment)

    fun radiusUpdated() {
        Logger.log("radiusUpdated")
        // Despite the name, this is true when a searched position is present, and that position
        // then wins over the user's stored location.
        val hasNotCompleted = viewModel.fetchEventsFromSearch.hasValue()
        val userFilter = userFilter.first
        val location = userFilter.location
        // Prefer the last searched position, otherwise fall back to the user's own location
        val farkOff =
            if (hasNotCompleted) viewModel.fetchEventsFromSearch.value
            else location?.latitude?.let { location.latLng }

        farkOff?.let { position ->
            viewModel.radiusUpdated.postValue(
                Triple(userFilter, position, this.userFilter.second)
            )
            // The owner position is dispatched only after the radius change has been posted.
            environment.storeRepository.dispatch(SetOwner(position))
        }
    }
}
