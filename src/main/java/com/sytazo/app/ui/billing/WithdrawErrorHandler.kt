/*
 * RxJava error consumer for withdrawals. It launches a coroutine in viewModelScope to emit the
 * error, then at once clears isLoading on the wallet data through applyAndRepost.
 */
package com.sytazo.app.ui.billing

import app.gradient.LiveDataUtils
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

class WithdrawErrorHandler(private val viewModel: WalletAccountViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.viewModelScope.launch { emitShowWithdrawError(viewModel, e) }
        LiveDataUtils.applyAndRepost(viewModel._data, ClearWithdrawingFlag)
    }
}
