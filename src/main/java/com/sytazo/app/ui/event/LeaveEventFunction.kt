package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.event.participants.PreviewRunnableAction
import util.Pair2
import io.reactivex.rxjava3.functions.Function

/**
 * Leaves an event; the pair holds the event id first and the item id second.
 */
internal class LeaveEventFunction(private val components: AppComponentAccessors,
                                  private val viewModel: PreviewViewModel) :
        Function<Pair2<String, String>, Any?> {
    override fun apply(t: Pair2<String, String>): Any? =
            components
                    .matchRepository
                    .leaveEvent(itemId = t.second, eventId = t.first)
                    .b(PreviewRunnableAction(viewModel, 1))
}
