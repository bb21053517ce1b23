/*
 * Callback from the promo sheet for the one-month code: it bills whichever offer the sheet
 * returns.
 */
package app.launcher.icons

import com.android.billingclient.api.ProductDetails
import com.sytazo.app.ui.premium.PremiumOptionsFragment

class PurchaseFlowRefA(private val fragment: PremiumOptionsFragment) : (ProductDetails.SubscriptionOfferDetails) -> Unit {
    override fun invoke(offer: ProductDetails.SubscriptionOfferDetails) {
        PremiumOptionsFragment.launchBilling(fragment, offer)
    }
}
