/*
 * Pairs the emitted User with the event filter held in shared preferences, read again at each
 * emission.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Function

internal class UserWithEventFilter(private val component: AppComponentAccessors) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val user = t as User
        return user to component.sharedPreferences.eventFilter
    }
}
