/*
 * Emits the error on the withdraw-error flow; callers must pass an ApiException, because the cast
 * throws otherwise.
 */
package com.sytazo.app.ui.billing

import com.sytazo.app.models.exceptions.ApiException

suspend fun emitShowWithdrawError(viewModel: WalletAccountViewModel, error: Throwable) {
    viewModel._showWithdrawError.emit(error as ApiException)
}
