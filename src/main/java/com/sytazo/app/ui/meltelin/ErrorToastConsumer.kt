package com.sytazo.app.ui.meltelin

import com.sytazo.app.ui.meltelin.ViewModelMelteLin.ViewModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hides the loader before showing the toast, so a failed Sytazo donation never leaves the spinner
 * running.
 */
class ErrorToastConsumer (private val model: ViewModel): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        model.loaderState.postValue(false)
        model.handleErrorToast(error)
    }
}
