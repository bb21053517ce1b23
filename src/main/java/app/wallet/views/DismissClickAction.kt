/*
 * Click handler that dismisses the activity's current bottom sheet, which must be non-null when
 * the click arrives.
 */
package app.wallet.views

import android.view.View
import com.sytazo.app.ui.billing.WalletAccountActivity

class DismissClickAction(
    private val activity: WalletAccountActivity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        activity.bottomSheet!!.dismiss()
    }
}
