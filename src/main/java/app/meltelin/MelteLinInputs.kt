/*
 * Calls the rating sheet makes on its view model: set the event, report the screen source, start a
 * payment and report its result.
 */
package app.meltelin

import com.sytazo.app.models.Event
import com.sytazo.app.models.pay.Donation
import com.stripe.android.paymentsheet.PaymentSheetResult

interface MelteLinInputs {
    fun setEvent(event: Event)
    fun checkOutStatus(response: PaymentSheetResult)
    fun triggerPaymentFlow(tip: Donation)
    fun triggerScreenView(from: String)
}
