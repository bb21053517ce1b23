/*
 * Handles errors from participation calls by clearing the participation loading flag for every
 * error, then posting ApiException errors together with the current event to sytazoPaiementError.
 */
package com.sytazo.app.ui.event

import com.sytazo.app.models.exceptions.ApiException
import state.EventCommentsState
import kotlin.Pair
import io.reactivex.rxjava3.functions.Consumer

class ParticipationErrorConsumer(private val model: PreviewViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        model.updateParticipationLoading(false)
        // Only errors that are an ApiException are reported.
        val apiError = t as? ApiException ?: return
        // The cast requires nestedData to hold an EventCommentsState; any other value throws here.
        model.sytazoPaiementError.postValue(Pair(apiError, (model.nestedData.value as EventCommentsState).event))
    }
}
