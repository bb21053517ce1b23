/*
 * Cancels the participation request for the view model's current event, running a preview action
 * on completion and an error consumer on failure.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewAction
import io.reactivex.rxjava3.functions.Function

internal class CloseEventFunction(private val components: AppComponentAccessors,
                                  private val viewModel: PreviewViewModel) :
        Function<Boolean, Any> {
    /**
     * The Boolean input is ignored, and doOnError only observes, so the error still reaches the
     * subscriber.
     */
    override fun apply(t: Boolean): Any = components
            .matchRepository
            .cancelParticipationRequest(viewModel.nestedData.value?.event!!)
            .doOnComplete(PreviewAction(viewModel, 1))
            .doOnError(CloseEventErrorConsumer(viewModel = viewModel))
}
