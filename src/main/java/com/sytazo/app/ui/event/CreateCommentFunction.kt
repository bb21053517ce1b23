/*
 * Unpacks a nested pair into the arguments of removeParticipant and runs a preview remove action
 * when it completes.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewRemoveAction
import com.sytazo.app.models.User
import kotlin.Pair
import io.reactivex.rxjava3.functions.Function

internal class CreateCommentFunction(private val components: AppComponentAccessors,
                                     private val viewModel: PreviewViewModel) :
        Function<Pair<Pair<User, String>, String>, Any> {
    /**
     * For Pair(Pair(user, "text"), "e1") this sends eventId "e1", userId user.id and body "text";
     * errors are not handled here.
     */
    override fun apply(t: Pair<Pair<User, String>, String>): Any =
            components
                    .matchRepository
                    .removeParticipant(
                            eventId = t.second,
                            userId = t.first.first.id,
                            body = t.first.second
                    )
                    .doOnComplete(PreviewRemoveAction(viewModel, 2))
}
