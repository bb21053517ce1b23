/*
 * Maps a user to a switchHost call for the event currently held in the preview's nested data. On
 * success it runs PreviewViewAction with code 2, and on failure it shows a toast while the error
 * keeps propagating.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewViewAction
import com.sytazo.app.models.User
import state.EventCommentsState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PreviewFavoriteFunction(
        private val components: AppComponentAccessors,
        private val model: PreviewViewModel
) : Function<User, Single<*>> {
    override fun apply(user: User): Single<*> {
        // Throws if nestedData is not an EventCommentsState or if its event is null.
        return components.matchRepository.switchHost((model.nestedData.value as EventCommentsState).event!!.getid(), user)
                .doOnSuccess(PreviewViewAction(model, 2))
                .doOnError(ErrorToastConsumer(model))
    }
}
