package promo

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.ProductDetails

/** The promo sheet of the Premium plans (app.account.showPremiumOptionsSheet), as the pay button calls it. */
fun FragmentActivity.showPremiumOptionsSheet(
    skuDetails: ProductDetails.SubscriptionOfferDetails,
    promoCode: String,
    onConfirm: (ProductDetails.SubscriptionOfferDetails) -> Unit,
) = app.account.showPremiumOptionsSheet(this, skuDetails, promoCode, onConfirm)
