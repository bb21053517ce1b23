/*
 * Casts each Rx error to Throwable, stops participation loading, then lets the view model handle
 * the error.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

class ParticipationErrorReporter<T : Any>(val model: PreviewViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable
        model.updateParticipationLoading(false)
        model.handleError(throwable)
    }

}
