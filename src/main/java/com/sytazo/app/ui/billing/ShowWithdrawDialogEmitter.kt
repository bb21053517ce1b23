/*
 * Emits true on the view model's withdraw-dialog flow, so it needs a coroutine.
 */
package com.sytazo.app.ui.billing

suspend fun emitShowWithdrawDialog(viewModel: WalletAccountViewModel) {
    viewModel._showWithdrawDialog.emit(true)
}
