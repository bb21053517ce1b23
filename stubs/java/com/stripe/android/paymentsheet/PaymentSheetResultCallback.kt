// Stand-in for com.stripe.android.paymentsheet.PaymentSheetResultCallback (Stripe's SDK).
package com.stripe.android.paymentsheet

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
