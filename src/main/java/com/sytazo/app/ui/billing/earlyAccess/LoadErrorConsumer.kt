/*
 * Error handler for an early access request: hides the view model's loader and passes the error to
 * handleError.
 */
package com.sytazo.app.ui.billing.earlyAccess

import io.reactivex.rxjava3.functions.Consumer

class LoadErrorConsumer(private val viewModel: BottomSheetEarlyAccessRequestViewModel.ViewModel) :
	Consumer<Throwable> {
	override fun accept(item: Throwable) {
		viewModel.loaderState.postValue(false)
		viewModel.handleError(item)
	}
}
