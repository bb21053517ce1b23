/*
 * Gathers the map's two sales sheets behind static calls that Java code can use; each call only
 * forwards to the sheet it shows.
 */
package popups

import androidx.fragment.app.FragmentActivity
import app.account.SupportDialogs
import app.services.BillingManager
import com.android.billingclient.api.ProductDetails
import premium.PremiumBottomSheet

/**
 * The premium and support-us offers the map opens.
 */
object PremiumDialogs {

    /** the support-us sheet with the Play products; from names the screen for analytics */
    @JvmStatic
    fun showSupportUs(activity: FragmentActivity, from: String?, products: List<ProductDetails>?, billing: BillingManager) {
        // A null product list stays null; otherwise the list is copied into a mutable list for the
        // support dialog.
        SupportDialogs.DialogHelpers.showSupportUs(activity, from, products?.toMutableList(), billing)
    }

    /** the premium offer sheet; from names what the user tried to do */
    @JvmStatic
    fun showPremium(activity: FragmentActivity, product: ProductDetails?, from: String) {
        // The sheet is built from the source name alone and added under a fixed tag.
        PremiumBottomSheet.newInstance(from).show(activity.supportFragmentManager, "PremiumBottomSheet")
    }
}
