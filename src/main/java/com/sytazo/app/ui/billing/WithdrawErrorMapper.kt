package com.sytazo.app.ui.billing

import androidx.lifecycle.viewModelScope
import com.sytazo.app.models.exceptions.ApiException
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import kotlinx.coroutines.launch

/**
 * Swallows the error by returning an empty Maybe, so the stream completes instead of failing.
 */
class WithdrawErrorMapper(private val viewModel: WalletAccountViewModel) : Function<Throwable, MaybeSource<Any>> {
    override fun apply(error: Throwable): MaybeSource<Any> {
        // Only ApiException reaches the withdraw error flow; anything else goes to the general
        // handler.
        if (error is ApiException) {
            viewModel.viewModelScope.launch { notifyShowWithdrawError(viewModel, error) }
        } else {
            viewModel.handleError(error)
        }
        return MaybeEmpty.INSTANCE
    }
}
