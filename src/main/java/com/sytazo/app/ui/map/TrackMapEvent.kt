/*
 * Takes a Pair of an Event and a Boolean and calls matchRepository.setInterested with source
 * "map". When that call completes, DispatchAction runs with code 7, the original pair and the
 * model.
 */
package com.sytazo.app.ui.map

import app.di.AppComponentAccessors
import app.messenger.DispatchAction
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete

internal class TrackMapEvent(private val component: AppComponentAccessors, private val model: MapViewModel) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val (event, activate) = t as Pair<*, *>
        val matchRepository = component.matchRepository
        val peek = matchRepository.setInterested("map", event as Event, activate as Boolean)
                .doOnComplete(DispatchAction(7, t, model))
        // HandleErrorPredicate decides, error by error, whether the Completable completes normally
        // instead of failing downstream.
        return CompletableOnErrorComplete(peek, HandleErrorPredicate(model))
    }
}
