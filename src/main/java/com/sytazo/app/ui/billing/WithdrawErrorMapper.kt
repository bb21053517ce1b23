/*
 * Rx error-mapping function for withdrawal streams. It sends an ApiException to the withdraw-error
 * flow from a coroutine and passes any other error to handleError.
 */
package com.sytazo.app.ui.billing

import androidx.lifecycle.viewModelScope
import com.sytazo.app.models.exceptions.ApiException
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import kotlinx.coroutines.launch

class WithdrawErrorMapper<T : Any>(private val viewModel: WalletAccountViewModel) : Function<Throwable, MaybeSource<T>> {
    override fun apply(error: Throwable): MaybeSource<T> {
        if (error is ApiException) {
            viewModel.viewModelScope.launch { notifyShowWithdrawError(viewModel, error) }
        } else {
            viewModel.handleError(error)
        }
        // When used as an error-resume function, returning empty turns the failure into plain
        // completion, so subscribers get no item and no error.
        return Maybe.empty()
    }
}
