/*
 * Posts the given comment under the current event's id and lets ReplyCommentErrorConsumer see any
 * failure, which still propagates because doOnError only observes.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import com.sytazo.app.models.EventComment
import io.reactivex.rxjava3.functions.Function

internal class ReplyToCommentFunction(private val components: AppComponentAccessors,
                                      private val viewModel: PreviewViewModel) :
        Function<EventComment, Any> {
    /**
     * The event id is read when apply runs, so a null state or event throws before any chain
     * exists.
     */
    override fun apply(t: EventComment): Any {
        return components
                .matchRepository
                .postComment(
                        comment = t,
                        eventId = viewModel.nestedData.value!!.event!!.getid()
                )
                .doOnError(ReplyCommentErrorConsumer(
                                viewModel = viewModel
                        )
                )
    }
}
