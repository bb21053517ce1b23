package app.launcher.icons

import android.view.View
import com.sytazo.app.ui.premium.PremiumOptionsFragment

/**
 * Selects the one-month plan. The product ID must match an entry in productMap and products: first
 * throws if products is non-null and has no match, and productMap!! throws if the map is null.
 */
class OneMonthPlanClickListener(
    val host: PremiumOptionsFragment
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // Check the radio button of this plan
        host.checkRadioButton(0)
        // Highlight monthly section
        host.highlightPlan(0)
        // Set monthly price as current offer
        host.yearlyOffer = host.productMap!!["app.sytazo.individual.premium.1month"]
        // Change offer
        host.selectedProduct =
            host.products?.first { d -> d.productId == "app.sytazo.individual.premium.1month" }
    }
}
