/*
 * Handles the purchase button on the premium options sheet. If the fragment holds a promo code for
 * the selected plan's length, it opens the promo sheet with that code and a callback that bills
 * the offer picked there. Otherwise it starts billing directly with yearlyOffer. It reads the
 * selection that handlers such as SelectTwelveMonthsClick store on the shared fragment.
 */
package app.launcher.icons

import android.view.View
import promo.showPremiumOptionsSheet
import com.sytazo.app.ui.premium.PremiumOptionsFragment

class PurchaseButtonClick(private val fragment: PremiumOptionsFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // If codes exist but none matches the selected plan, control falls to the plain billing
        // branch below.
        if (!fragment.promoCodes.isEmpty()) {
            // A promo code keyed by the selected plan's length in months opens the promo sheet first
            if (
                fragment.selectedProduct?.productId == "app.sytazo.individual.premium.1month" &&
                fragment.promoCodes[1] != null
            ) {
                // Every branch passes yearlyOffer, which must be non-null here; it holds whatever
                // a plan-select handler last stored, such as the 12-month offer.
                fragment.requireActivity().showPremiumOptionsSheet(
                    fragment.yearlyOffer!!,
                    fragment.promoCodes[1].toString(),
                    PurchaseFlowRefA(fragment),
                )
            } else if (fragment.selectedProduct?.productId == "app.sytazo.individual.premium.6months" &&
                fragment.promoCodes[6] != null
            ) {
                fragment.requireActivity().showPremiumOptionsSheet(
                    fragment.yearlyOffer!!,
                    fragment.promoCodes[6].toString(),
                    PurchaseFlowRefB(fragment),
                )
            } else if (fragment.selectedProduct?.productId == "app.sytazo.individual.premium.12months" &&
                fragment.promoCodes[12] != null
            ) {
                fragment.requireActivity().showPremiumOptionsSheet(
                    fragment.yearlyOffer!!,
                    fragment.promoCodes[12].toString(),
                    PurchaseFlowRefC(fragment),
                )
            } else {
                // A code list exists but has no entry for this plan, so billing starts without
                // dismissing the fragment.
                PremiumOptionsFragment.launchBilling(fragment, fragment.yearlyOffer!!)
            }
        } else {
            PremiumOptionsFragment.launchBilling(fragment, fragment.yearlyOffer!!)
            // The fragment is dismissed after billing only when no promo codes are present.
            fragment.dismiss()
        }
    }
}
