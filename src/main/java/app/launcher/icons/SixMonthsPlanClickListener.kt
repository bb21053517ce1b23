package app.launcher.icons

import android.view.View
import com.sytazo.app.ui.premium.PremiumOptionsFragment

/**
 * Selects the six-month plan at index 1. The product ID must be present in products, or first
 * throws, and productMap must be non-null for productMap!!.
 */
class SixMonthsPlanClickListener(
    val host: PremiumOptionsFragment
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // Check the radio button of this plan
        host.checkRadioButton(1)
        // Highlight six-month section
        host.highlightPlan(1)
        // Set six-month price as current offer
        host.yearlyOffer = host.productMap!!["app.sytazo.individual.premium.6months"]
        // Change offer
        host.selectedProduct =
            host.products?.first { d -> d.productId == "app.sytazo.individual.premium.6months" }
    }
}
