/*
 * Emits true on the view model's withdraw-success flow from a coroutine.
 */
package com.sytazo.app.ui.billing

suspend fun emitShowWithdrawSuccess(viewModel: WalletAccountViewModel) {
    viewModel._showWithdrawSuccess.emit(true)
}
