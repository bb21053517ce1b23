package app.account

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import app.ui.binding.PromoCodeBinding
import app.gradient.setHapticDebouncedClick

/**
 * Bottom sheet showing the promo code and a pay button. Both the code and
 * the Pay button get their own click action; the Pay button's gets [onConfirm].
 */
fun showPremiumOptionsSheet(activity: FragmentActivity, skuDetails: ProductDetails.SubscriptionOfferDetails, promoCode: String, onConfirm: (ProductDetails.SubscriptionOfferDetails) -> Unit) {
    // Tapping the promo code and tapping Pay each run their own action; only Pay receives the
    // product details and onConfirm.
    val bsdkg = BottomSheetDialog(activity)
    val binding = PromoCodeBinding.bind(activity.layoutInflater.inflate(R.layout.bottomsheet_premium_options_with_promo, null, false))
    // Configures the sheet's behavior before content is set; the value 3 is passed as given.
    bsdkg.behavior.state = 3

    bsdkg.setContentView(binding.root)

    // A null promo code leaves the text view empty.
    binding.promoCodeTextView.text = promoCode
    setHapticDebouncedClick(binding.promoCodeTextView, CopyPromoCodeLambda(activity, promoCode))

    setHapticDebouncedClick(binding.buttonPay, CopyPromoAndPurchaseLambda(activity, promoCode, onConfirm, skuDetails, bsdkg))

    bsdkg.show()
}
