/*
 * Emits the ApiException on the view model's withdraw-error flow from a coroutine.
 */
package com.sytazo.app.ui.billing

import com.sytazo.app.models.exceptions.ApiException

suspend fun notifyShowWithdrawError(viewModel: WalletAccountViewModel, error: ApiException) {
    viewModel._showWithdrawError.emit(error)
}
