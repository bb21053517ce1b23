/*
 * Turns each withdraw trigger into the repository's disconnectBilling completable, running
 * RefreshAction with the view model and 3 on completion and WithdrawErrorHandler on error; the
 * Boolean input is not read.
 */
package com.sytazo.app.ui.billing

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

import app.messenger.RefreshAction
import app.di.AppComponentAccessors

class WithdrawCompletableFunction(
    private val environment: AppComponentAccessors,
    private val model: WalletAccountViewModel,
) : Function<Boolean, CompletableSource> {
    override fun apply(t: Boolean): CompletableSource {
        return environment.reportRepository.disconnectBilling()
            .doOnComplete(RefreshAction(model, 3))
            .doOnError(WithdrawErrorHandler(model))
    }
}
