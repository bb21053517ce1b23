/*
 * Calls deleteComment with the current event's id and the incoming string as item id, with no side
 * effects or error handling attached.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import io.reactivex.rxjava3.functions.Function

internal class JoinEventFunction(private val components: AppComponentAccessors,
                                 private val viewModel: PreviewViewModel) :
        Function<String, Any> {
    override fun apply(t: String): Any =
            components
                    .matchRepository
                    .deleteComment(eventId = viewModel.nestedData.value?.event?.getid()!!, itemId = t)
}
