package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.filter.FilterEvent
import kotlin.Pair
import io.reactivex.rxjava3.functions.Function

internal class NearbyEventsQuery(private val component: AppComponentAccessors) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val pair = t as Pair<*, *>
        // Expects a Pair of LatLng then FilterEvent; if either cast fails, the stream errors.
        return component.matchRepository.searchEventsByType(
                pair.first as LatLng, pair.second as FilterEvent)
    }
}
