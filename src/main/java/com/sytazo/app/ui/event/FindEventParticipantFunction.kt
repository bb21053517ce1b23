/*
 * Sends the scanned string with the view model's current event to requestParticipation and hands
 * the success value to ParticipantFoundConsumer.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.functions.Function

internal class FindEventParticipantFunction(private val components: AppComponentAccessors,
                                            private val viewModel: PreviewViewModel) :
        Function<String, Any> {
    /**
     * The event is read when apply runs, and a null state or event throws immediately.
     */
    override fun apply(t: String): Any = components
            .matchRepository
            .requestParticipation(
                    scanResult = t,
                    event = viewModel.nestedData.value?.event!!
            )
            .doOnSuccess(ParticipantFoundConsumer(viewModel))
}
