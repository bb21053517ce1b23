// Stand-in for com.stripe.android.paymentsheet.PaymentSheet (Stripe's SDK pays through Stripe's servers,
// which can't be reached here). It answers unpaid: presenting a payment intent ends as Canceled, as if
// the user closed the sheet. No start command or setting changes that; only a test's own call to
// PaymentSheet.setOutcomeForTest may.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

class PaymentSheet private constructor(private val callback: PaymentSheetResultCallback) {

    constructor(activity: ComponentActivity, callback: PaymentSheetResultCallback) : this(callback)

    constructor(fragment: Fragment, callback: PaymentSheetResultCallback) : this(callback)

    /**
     * No sheet is ever shown here, and the secret and configuration go unread; Stripe's
     * PaymentSheet opens its payment UI and reports what the user did there.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        finish()
    }

    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        finish()
    }

    private fun finish() {
        val result = outcomeForTest ?: PaymentSheetResult.Canceled
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }

    data class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String
    )

    data class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
        val currencyCode: String? = null
    ) {
        enum class Environment { Production, Test }
    }

    data class BillingDetails(
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null
    )

    data class Configuration @JvmOverloads constructor(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val primaryButtonColor: android.content.res.ColorStateList? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val allowsDelayedPaymentMethods: Boolean = false
    )

    companion object {
        @Volatile
        private var outcomeForTest: PaymentSheetResult? = null

        /** Test hook: how the next payment sheets end (null: cancelled by the user). */
        @JvmStatic
        fun setOutcomeForTest(result: PaymentSheetResult?) {
            outcomeForTest = result
        }
    }
}
