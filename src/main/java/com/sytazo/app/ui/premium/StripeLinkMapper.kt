/*
 * Maps each Stripe-link trigger to the report repository's restorePurchases Maybe, ignoring the
 * Boolean value.
 */
package com.sytazo.app.ui.premium

import com.sytazo.app.models.pay.StripeAccount
import app.di.AppComponentAccessors
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class StripeLinkMapper(private val environment: AppComponentAccessors) : Function<Boolean, MaybeSource<StripeAccount>> {

    override fun apply(trigger: Boolean): MaybeSource<StripeAccount> {
        return this.environment.getReportRepository().restorePurchases()
    }
}
