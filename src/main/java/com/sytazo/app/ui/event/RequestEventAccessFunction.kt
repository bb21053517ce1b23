/*
 * Requests access to the given event for the current user through the report repository, with a
 * completion action and an error consumer attached.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewRunnableAction
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Function

class RequestEventAccessFunction(
    private val components: AppComponentAccessors,
    private val viewModel: PreviewViewModel
) :
    Function<Event, Any> {

        /**
         * The user comes from components rather than the view model, and a null user makes apply
         * throw IllegalStateException.
         */
        override fun apply(t: Event): Any {
            return  components
              .reportRepository
              .requestEventAccess(event = t, user = components.currentUser.user ?: throw IllegalStateException("User is null"))
              .doOnComplete(PreviewRunnableAction(viewModel, 2))
              .doOnError(ParticipationErrorConsumer(viewModel))
        }
    }
