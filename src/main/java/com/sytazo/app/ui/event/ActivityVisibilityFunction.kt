/*
 * Calls setInterested with the "activity" key and the event and flag from the pair, then runs a
 * room action on success and turns handled errors into completion.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import com.sytazo.app.models.Event
import app.events2.RoomActionRunnable
import kotlin.Pair
import io.reactivex.rxjava3.functions.Function

internal class ActivityVisibilityFunction(
        private val components: AppComponentAccessors,
        private val viewModel: PreviewViewModel,
) : Function<Pair<Event, Boolean>, Any> {

    /**
     * doOnComplete sits upstream of onErrorComplete, so the room action runs only on real success;
     * errors the predicate accepts complete silently, and others still propagate.
     */
    override fun apply(
            t: Pair<Event, Boolean>,
    ): Any =
            components
                    .matchRepository
                    .setInterested(
                            "activity",
                            t.first,
                            t.second,
                    )
                    .doOnComplete(RoomActionRunnable(1, t, viewModel))
                    .onErrorComplete(handleErrorPredicate(viewModel = viewModel))
}
