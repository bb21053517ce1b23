/*
 * Starts a withdrawal from the payment details sheet. It locks the sheet's buttons, replaces the
 * wallet button's text with a loader, then asks the view model to withdraw.
 */
package app.wallet.views

import android.view.View
import app.ui.binding.PaymentDetailsBinding
import com.sytazo.app.ui.billing.WalletAccountActivity
import com.sytazo.app.ui.billing.WalletAccountViewModel

class WithdrawButtonClickAction(
    private val binding: PaymentDetailsBinding,
    private val activity: WalletAccountActivity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // Disabling both buttons first stops further taps on either from firing while the request
        // runs.
        binding.buttonSytazoWallet.isEnabled = false
        binding.buttonCancel.isEnabled = false

        binding.buttonSytazoWallet.text = ""
        binding.loader.visibility = View.VISIBLE

        val viewModel = activity.viewModel as WalletAccountViewModel
        viewModel.inputs.onWithdrawClick()
    }
}
