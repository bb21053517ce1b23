package app.event.participants

import android.view.View
import com.sytazo.app.models.Event

/**
 * Stripe checkout button: starts the Stripe checkout for the event and
 * closes the billing sheet.
 */
class CheckoutStripeClick(
    private val fragment: PreviewEventFragment,
    private val event: Event,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Checkout starts before the sheet closes. Both fragment properties must be non-null here,
        // or this throws.
        fragment.viewModel!!.inputs.checkoutWithStripe(event)
        fragment.billingBottomSheet!!.dismiss()
    }
}
