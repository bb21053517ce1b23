/*
 * Casts each Rx value it receives to Throwable and passes it to the view model's error handler.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

class ErrorOnlyConsumer<T : Any>(val model: PreviewViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable
        model.handleError(throwable)
    }

}
