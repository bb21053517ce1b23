package com.sytazo.app.ui.event

import com.sytazo.app.models.exceptions.ApiException
import state.EventCommentsState
import kotlin.Pair
import io.reactivex.rxjava3.functions.Consumer

/**
 * Clears participation loading, then reports the error with the current event.
 */
class ParticipationErrorConsumer(private val model: PreviewViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        model.updateParticipationLoading(false)
        // The cast fails for any error that is not an ApiException.
        model.sytazoPaiementError.postValue(Pair(t as ApiException, (model.nestedData.value as EventCommentsState).event))
    }
}
