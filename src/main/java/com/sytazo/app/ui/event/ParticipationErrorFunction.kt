/*
 * Error-resume function for participation streams. It stops the participation loader and sends
 * ApiException errors with the current event to sytazoPaiementError, while every other error goes
 * to handleError.
 */
package com.sytazo.app.ui.event

import com.sytazo.app.models.exceptions.ApiException
import state.EventCommentsState
import kotlin.Pair
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class ParticipationErrorFunction(private val model: PreviewViewModel) : Function<Throwable, Maybe<Nothing>> {
    override fun apply(e: Throwable): Maybe<Nothing> {
        model.updateParticipationLoading(false)
        if (e is ApiException) {
            model.sytazoPaiementError.postValue(Pair(e, (model.nestedData.value as EventCommentsState).event))
        } else {
            model.handleError(e)
        }
        // Returning an empty Maybe replaces the failure with a plain completion, so no error
        // reaches downstream.
        return Maybe.empty()
    }
}
