package com.sytazo.app.ui.billing

/**
 * Emits any Throwable unchanged to the withdraw error flow.
 */
suspend fun signalShowWithdrawError(viewModel: WalletAccountViewModel, error: Throwable) {
    viewModel._showWithdrawError.emit(error)
}
