package app.event.participants

import android.view.View
import app.ui.binding.CheckoutPaymentBinding
import com.sytazo.app.models.Event

/**
 * Wallet button: shows the loader in place of the label and starts the
 * checkout with the wallet balance.
 */
class WalletCheckoutClick(
    private val binding: CheckoutPaymentBinding,
    private val fragment: PreviewEventFragment,
    private val event: Event,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The label is cleared and the button disabled before checkout, so the loader replaces the
        // text and repeat taps are ignored.
        binding.buttonSytazoWallet.setText("")
        binding.buttonSytazoWallet.isEnabled = false
        binding.loader.show()
        fragment.viewModel!!.inputs.checkoutWithSytazoWallet(event)
    }
}
