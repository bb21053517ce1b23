/*
 * Click handler that closes the bottom sheet and then turns the view model's loading state off;
 * bottomSheet must be non-null when tapped.
 */
package app.wallet.views

import android.view.View
import com.sytazo.app.ui.billing.WalletAccountActivity
import com.sytazo.app.ui.billing.WalletAccountViewModel

class WithdrawDismissAction(
    private val activity: WalletAccountActivity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        activity.bottomSheet!!.dismiss()

        val viewModel = activity.viewModel as WalletAccountViewModel
        viewModel.inputs.updateLoadingState(false)
    }
}
