/*
 * Fetches an event by id and converts the result to an Observable; errors pass through unhandled.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.functions.Function

internal class FetchEventFunction(
        private val components: AppComponentAccessors
) : Function<String, Any> {

    override fun apply(t: String): Any = components.matchRepository.fetchEventById(eventId = t).toObservable()
}
