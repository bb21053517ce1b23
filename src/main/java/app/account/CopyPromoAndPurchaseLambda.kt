/*
 * Click handler for a promo bottom sheet: it copies the promo code to the clipboard, confirms with
 * a short toast, starts the purchase for the stored subscription offer through the supplied
 * callback, then closes the sheet.
 */
package app.account

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.util.copyToClipboard
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R

class CopyPromoAndPurchaseLambda(
    private val activity: FragmentActivity,
    private val promoCode: String,
    private val onPurchase: (ProductDetails.SubscriptionOfferDetails) -> Unit,
    private val purchaseDetails: ProductDetails.SubscriptionOfferDetails,
    private val sheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.copyToClipboard(activity.getString(R.string.newcomer_promo_code), promoCode)
        Toast.makeText(activity, activity.getString(R.string.newcomer_promo_code_copied), Toast.LENGTH_SHORT).show()
        // The copy runs before the purchase callback, so the code is already on the clipboard when
        // the purchase starts.
        onPurchase(purchaseDetails)
        sheet.dismiss()
    }
}
