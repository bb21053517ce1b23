/*
 * Calls leaveEvent with the current event, the view model's user and the string as phone, adding a
 * loader action on completion and an error consumer.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewLoaderAction
import io.reactivex.rxjava3.functions.Function

internal class SendInviteFunction(private val components: AppComponentAccessors, private val viewModel: PreviewViewModel) :
        Function<String, Any> {
    /**
     * The whole Event object, not an id, is passed as eventId.
     */
    override fun apply(t: String): Any {
        return components
                .matchRepository
                .leaveEvent(
                        eventId = viewModel.nestedData.value!!.event!!,
                        user = viewModel.currentUser!!,
                        phone = t
                )
                .doOnComplete(PreviewLoaderAction(viewModel, 1))
                .doOnError(SendInviteErrorConsumer(viewModel))
    }
}
