/*
 * When the bottom sheet is dismissed, drops the activity's references to the sheet and its binding
 * and turns the view model's loading state off.
 */
package app.wallet.views

import android.content.DialogInterface
import com.sytazo.app.ui.billing.WalletAccountActivity
import com.sytazo.app.ui.billing.WalletAccountViewModel

class WalletDismissListener(
    private val activity: WalletAccountActivity
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.bottomSheet = null
        activity.sheetBinding = null

        val viewModel = activity.viewModel as WalletAccountViewModel
        viewModel.inputs.updateLoadingState(false)
    }
}
