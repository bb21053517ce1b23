/*
 * Calls cancelEvent with the current event, the view model's user and the incoming pair as
 * invitee, then runs a loader action on completion or an error consumer on failure.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewLoaderAction
import kotlin.Pair
import io.reactivex.rxjava3.functions.Function

internal class InviteUserFunction(
        private val components: AppComponentAccessors,
        private val viewModel: PreviewViewModel,
) : Function<Pair<*, *>, Any> {

    /**
     * The pair is untyped, so its contents are not checked here.
     */
    override fun apply(user: Pair<*, *>): Any {
        return components
                .matchRepository
                .cancelEvent(
                        event = viewModel.nestedData.value!!.event!!,
                        user = viewModel.currentUser!!,
                        invitee = user,
                )
                .doOnComplete(PreviewLoaderAction(viewModel, 2))
                .doOnError(PreviewErrorConsumer(viewModel))
    }
}
