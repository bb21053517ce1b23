/*
 * RxJava error consumer that passes each throwable to the view model's handleErrorToast.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

class ErrorToastConsumer(val viewModel: PreviewViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.handleErrorToast(t)
    }
}
