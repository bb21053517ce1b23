// Stand-in for com.stripe.android.PaymentConfiguration (Stripe's SDK pays through Stripe's servers, which
// can't be reached here): keeps the publishable key the app sets.
package com.stripe.android

import android.content.Context

class PaymentConfiguration(
    val publishableKey: String,
    val stripeAccountId: String? = null
) {
    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            // The context is ignored here; Stripe's init also saves the key in SharedPreferences,
            // which its getInstance reads back when the process starts again.
            instance = PaymentConfiguration(publishableKey, stripeAccountId)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
    }
}
