// Stand-in for com.stripe.android.paymentsheet.PaymentSheetResult (Stripe's SDK pays through Stripe's
// servers): how a payment sheet ended.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    class Failed(val error: Throwable) : PaymentSheetResult()
}
