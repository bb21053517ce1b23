/*
 * Click callbacks of the preview's payment sheet. Each is built with what it needs and forwards to
 * the preview fragment when its view is tapped.
 */
package app.event.participants

import android.view.View
import app.ui.binding.CheckoutPaymentBinding
import com.sytazo.app.models.Event
import com.sytazo.app.models.billing.Fees

/**
 * Wallet button of the payment sheet: turns the billing sheet into the wallet sheet, which shows
 * the balance, the entry fee with its fees and the balance left, and asks for confirmation.
 */
class PayWithWalletClick(
    private val binding: CheckoutPaymentBinding,
    private val fragment: PreviewEventFragment,
    private val fees: Fees,
    private val event: Event,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Only the captured event and fees reach showBillingSheet; its other arguments are fixed
        // values here.
        fragment.showBillingSheet(null, false, event, 2, fees, false)
    }
}

/** Info icon beside the protection fees: opens the help page on participant protection. */
class ParticipantHelpClickHandler(private val fragment: PreviewEventFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Does nothing when the fragment has no view model.
        fragment.viewModel?.inputs?.openLink("https://app.example/help/la-protection-participant")
    }
}
