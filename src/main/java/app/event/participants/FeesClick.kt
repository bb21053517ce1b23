/*
 * The fee bottom sheet opens only when the fee input is enabled and paid activities are permitted.
 * Otherwise, non-premium users see the premium error.
 */
package app.event.participants

import android.view.View
import app.account.SupportDialogs
import app.ui.binding.CreateEventBinding

class FeesClick(
    private val fragment: CreateEventFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        with(fragment) {
            if ((binding as CreateEventBinding).editTextFee.isEnabled
                && permissions.hasActivityPaidOption
            ) {
                showFeeBottomSheet()
            } else if (!isUserPremium) {
                SupportDialogs.DialogHelpers.showPremiumError(
                    requireActivity(),
                    null,
                    "fees",
                )
            }
        }
    }
}
