/*
 * Rx error callback: casts its value to Throwable, clears both loading indicators, then passes it
 * to the view model.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

class LoaderErrorConsumer<T : Any>(val model: PreviewViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable
        model.showLoader.postValue(false)
        model.updateParticipationLoading(false)
        model.handleError(throwable)
    }

}
