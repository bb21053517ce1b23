/*
 * Routes errors like ParticipationErrorFunction but leaves the participation loading flag
 * untouched. ApiException errors go to sytazoPaiementError with the current event, and all others
 * go to handleError.
 */
package com.sytazo.app.ui.event

import com.sytazo.app.models.exceptions.ApiException
import state.EventCommentsState
import kotlin.Pair
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class PaymentErrorFunction(private val model: PreviewViewModel) : Function<Throwable, Maybe<Nothing>> {
    override fun apply(t: Throwable): Maybe<Nothing> {
        if (t is ApiException) {
            // The cast requires nestedData to hold an EventCommentsState, and the paired event may
            // be null.
            model.sytazoPaiementError.postValue(Pair(t, (model.nestedData.value as EventCommentsState).event))
        } else {
            model.handleError(t)
        }
        return Maybe.empty()
    }
}
