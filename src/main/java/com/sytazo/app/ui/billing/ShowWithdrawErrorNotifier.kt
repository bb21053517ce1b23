package com.sytazo.app.ui.billing

/**
 * Passes any Throwable through without casting.
 */
suspend fun notifyShowWithdrawError(viewModel: WalletAccountViewModel, error: Throwable) {
    viewModel._showWithdrawError.emit(error)
}
