/*
 * Tip button action, ignored while paymentEnabled is false. When the button shows the close text,
 * set after a successful payment, it dismisses the sheet. Otherwise it requests a payment flow for
 * a Donation of the current donationAmount in EUR.
 */
package app.meltelin

import android.view.View
import app.ui.binding.ThanksSheetBinding
import com.sytazo.app.R
import com.sytazo.app.models.pay.Donation

class TipButtonListener(private val binding: ThanksSheetBinding, private val sheet: MelteLinSheet) :
    (View) -> Unit {
    override fun invoke(v: View) {
        if (sheet.paymentEnabled) {
            if (binding.buttonText.text == sheet.getString(R.string.close)) {
                sheet.dismiss()
            } else {
                sheet.viewModel?.inputs?.triggerPaymentFlow(
                    Donation(sheet.donationAmount, "EUR")
                )
            }
        }
    }
}
