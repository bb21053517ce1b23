/*
 * On a preview error, hides the loader first and then passes the throwable to handleError.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

class PreviewErrorConsumer(
    private val model: PreviewViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        model.showLoader.postValue(false)
        model.handleError(t)
    }


}
