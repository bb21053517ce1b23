/*
 * Turns each fee request into the repository's product load, with its errors passed to a
 * WithdrawErrorMapper built on the view model; the Boolean input is not read.
 */
package com.sytazo.app.ui.billing

import com.sytazo.app.models.billing.Fees

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import app.di.AppComponentAccessors

class FeesFetcher(
    private val environment: AppComponentAccessors,
    private val model: WalletAccountViewModel,
) : Function<Boolean, MaybeSource<Fees>> {
    override fun apply(t: Boolean): MaybeSource<Fees> {
        return environment.reportRepository.loadProducts()
            .onErrorResumeNext(WithdrawErrorMapper(model))
    }
}
