/*
 * Emits the given Fees on the view model's fee-dialog flow from a coroutine.
 */
package com.sytazo.app.ui.billing

import com.sytazo.app.models.billing.Fees

suspend fun emitShowWithdrawDialogWithFees(viewModel: WalletAccountViewModel, fees: Fees) {
    viewModel._showWithdrawDialogWithFees.emit(fees)
}
