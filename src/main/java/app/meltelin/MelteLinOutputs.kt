/*
 * Streams the rating sheet observes: the event, loader visibility, payment data for the payment
 * sheet, checkout cancellation and payment success.
 */
package app.meltelin

import androidx.lifecycle.LiveData
import com.sytazo.app.models.Event
import com.sytazo.app.models.pay.StripePayIntent

interface MelteLinOutputs {
    fun event(): LiveData<Event>
    fun loaderState(): LiveData<Boolean>
    fun checkoutResponse(): LiveData<StripePayIntent>
    fun checkoutCanceled(): LiveData<Boolean>
    fun showPaymentSuccess(): LiveData<Boolean>
}
