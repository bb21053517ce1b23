/*
 * Maps a User to a Pair of that user and the event filter currently stored in shared preferences.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Function

internal class UserWithEventFilterMapper(private val component: AppComponentAccessors) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val user = t as User
        return user to component.sharedPreferences.eventFilter
    }
}
