/*
 * Ignores the Boolean trigger and returns the map style stored in the mapSetting preferences, read
 * again on every emission.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.functions.Function

internal class MapStyleProvider(private val component: AppComponentAccessors) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        @Suppress("UNUSED_VARIABLE")
        val ignore = t as Boolean
        return component.sharedPreferences.mapSetting.getMapStyle()
    }
}
