/*
 * Reposts the state through SetFlagTrueLambda at once, then returns a load of comments before the
 * first one held for the current event.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import app.gradient.LiveDataUtils
import io.reactivex.rxjava3.functions.Function

internal class UpdateCommentFunction(private val components: AppComponentAccessors,
                                     private val viewModel: PreviewViewModel) :
        Function<Boolean, Any> {
    override fun apply(t: Boolean): Any {
        LiveDataUtils.applyAndRepost(viewModel.nestedData, SetFlagTrueLambda.instance)

        // Index 0 follows the comments' iteration order, and an empty collection throws
        // IndexOutOfBoundsException.
        return components
                .matchRepository
                .loadCommentsBefore(
                        eventComment = ArrayList(viewModel.nestedData.value?.comments!!)[0],
                        eventId = viewModel.nestedData.value!!.event!!.getid()
                )
    }
}
