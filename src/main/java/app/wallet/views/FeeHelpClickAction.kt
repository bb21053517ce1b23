/*
 * Click handler that asks the wallet activity to open its transfer-fee help page through openLink.
 */
package app.wallet.views

import android.view.View
import com.sytazo.app.ui.billing.WalletAccountActivity

class FeeHelpClickAction(
    private val activity: WalletAccountActivity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        activity.openLink("https://app.example/help/frais-de-transfert")
    }
}
