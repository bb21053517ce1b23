/*
 * Click handler that closes the activity's bottom sheet; bottomSheet must be non-null when tapped.
 */
package app.wallet.views

import android.view.View
import com.sytazo.app.ui.billing.WalletAccountActivity

class CancelClickAction(
    private val activity: WalletAccountActivity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        activity.bottomSheet!!.dismiss()
    }
}
