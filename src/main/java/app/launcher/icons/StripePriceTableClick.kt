/*
 * Forwards a tap to the view model's Stripe price table request.
 */
package app.launcher.icons

import android.view.View
import com.sytazo.app.ui.premium.PremiumOptionsFragment

class StripePriceTableClick(private val fragment: PremiumOptionsFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.inputs.getStripePriceTable()
    }
}
