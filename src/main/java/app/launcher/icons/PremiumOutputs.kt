/*
 * Streams the premium screen observes: offer details keyed by string, a Stripe link, a success
 * signal, loader visibility, the latest subscription and the computed pricing state.
 */
package app.launcher.icons

import androidx.lifecycle.LiveData
import com.sytazo.app.models.pay.SubscriptionLatest
import com.android.billingclient.api.ProductDetails
import app.livedata.EventLiveData

interface PremiumOutputs {
    fun subProduct(): LiveData<Map<String, ProductDetails.SubscriptionOfferDetails>>

    fun stripeLink(): LiveData<String>

    /**
     * Unlike the other outputs, this uses the app's EventLiveData type rather than plain LiveData.
     */
    fun success(): EventLiveData<Boolean>

    fun showModalLoader(): LiveData<Boolean>

    fun subscriptionLatest(): LiveData<SubscriptionLatest>

    fun pricingState(): LiveData<PricingState>
}
