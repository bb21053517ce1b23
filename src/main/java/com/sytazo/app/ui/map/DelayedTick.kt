/*
 * Ignores the Boolean trigger and maps it to dataSource.observe() cut to its first item by
 * take(1L).
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.functions.Function

internal class DelayedTick(private val component: AppComponentAccessors) : Function<Any, Any> {
    override fun apply(ignored: Any): Any {
        @Suppress("UNUSED_VARIABLE")
        val ignore = ignored as Boolean
        return component.dataSource.observe().take(1L)
    }
}
