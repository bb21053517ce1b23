package app.event.participants

import android.view.View
import pricing.PriceFormatter
import app.ui.binding.CheckoutPaymentBinding
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.models.billing.Fees

/**
 * Writes the price including fees into the wallet button label and
 * reopens the billing sheet for the event with those fees.
 */
class PriceLabelUpdater(
    private val binding: CheckoutPaymentBinding,
    private val fragment: PreviewEventFragment,
    private val fees: Fees,
    private val event: Event,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // R.string.wallet_pay must hold one format placeholder, which takes priceWithFees
        // formatted as EUR.
        binding.buttonSytazoWallet.text =
            String.format(
                fragment.getString(R.string.wallet_pay),
                PriceFormatter.format("EUR", fees.priceWithFees),
            )
        // The label is written before the sheet reopens with the same fees and event.
        fragment.showBillingSheet(null, false, event, 2, fees, false)
    }
}
