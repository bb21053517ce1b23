/*
 * Maps an event to a grant-access request made as the current user. Any request failure is resumed
 * through ParticipationErrorFunction, so the Maybe completes empty.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class PreviewGrantAccessFunction(
    private val components: AppComponentAccessors,
    private val model: PreviewViewModel
) : Function<Event, Maybe<*>> {
    override fun apply(event: Event): Maybe<*> {
        // A null current user throws IllegalStateException here, before any request is built.
        return components.reportRepository.grantEventAccess(event, components.currentUser.user ?: throw IllegalStateException("User is null"))
            .onErrorResumeNext(ParticipationErrorFunction(model))
    }
}
