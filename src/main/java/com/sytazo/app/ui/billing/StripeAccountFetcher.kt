/*
 * Turns each onboarding trigger into the repository's early-access load, which yields the
 * StripeAccount; the Boolean input is not read and errors flow on unchanged.
 */
package com.sytazo.app.ui.billing

import com.sytazo.app.models.pay.StripeAccount

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import app.di.AppComponentAccessors

class StripeAccountFetcher(
    private val environment: AppComponentAccessors,
) : Function<Boolean, MaybeSource<StripeAccount>> {
    override fun apply(t: Boolean): MaybeSource<StripeAccount> {
        return environment.reportRepository.loadEarlyAccess()
    }
}
