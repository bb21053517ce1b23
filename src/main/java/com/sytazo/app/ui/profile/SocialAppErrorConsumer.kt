/*
 * Handles a failed stream by posting false to the view model's loader flag and then passing the
 * error to handleError. A null view model ignores it.
 */
package com.sytazo.app.ui.profile

import io.reactivex.rxjava3.functions.Consumer

internal class SocialAppErrorConsumer(private val viewModel: com.sytazo.app.ui.base.BaseViewModel?) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel?.showLoader?.postValue(false)
        viewModel?.handleError(error)
    }
}
