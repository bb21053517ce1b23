package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.functions.Function

internal class RefreshLocations(private val component: AppComponentAccessors) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("UNUSED_VARIABLE")
        val tUnwrap = t as Boolean
        // The Boolean is discarded; each emission calls loadPlanning again.
        return component.locationRepository.loadPlanning()
    }
}
