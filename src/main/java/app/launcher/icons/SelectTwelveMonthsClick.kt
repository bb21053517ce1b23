/*
 * Selects the twelve-month plan, then stores its offer and product for PurchaseButtonClick to
 * bill.
 */
package app.launcher.icons

import android.view.View
import com.sytazo.app.ui.premium.PremiumOptionsFragment

class SelectTwelveMonthsClick(private val fragment: PremiumOptionsFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkRadioButton(2)

        fragment.highlightPlan(2)
        // productMap must be non-null here.
        fragment.yearlyOffer = fragment.productMap!!["app.sytazo.individual.premium.12months"]
        // first throws if no product matches; a null products list leaves selectedProduct null.
        fragment.selectedProduct = fragment.products?.first { it1 -> it1.productId == "app.sytazo.individual.premium.12months" }
    }
}
