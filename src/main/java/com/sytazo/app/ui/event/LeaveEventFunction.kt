/*
 * Calls messageParticipants with the two strings of the pair and runs PreviewRunnableAction with 1
 * on completion.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewRunnableAction
import kotlin.Pair
import io.reactivex.rxjava3.functions.Function

internal class LeaveEventFunction(private val components: AppComponentAccessors,
                                  private val viewModel: PreviewViewModel) :
        Function<Pair<String, String>, Any> {
    /**
     * The pair is read as (eventId, itemId): Pair("e1", "i9") sends eventId "e1" and itemId "i9".
     */
    override fun apply(t: Pair<String, String>): Any =
            components
                    .matchRepository
                    .messageParticipants(itemId = t.second, eventId = t.first)
                    .doOnComplete(PreviewRunnableAction(viewModel, 1))
}
