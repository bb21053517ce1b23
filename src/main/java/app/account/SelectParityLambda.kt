/*
 * Click handler for the parity option; when isParityChecked is true it reports "parity" and closes
 * the sheet.
 */
package app.account

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectParityLambda(
    private val isParityChecked: Boolean,
    private val onParitySelected: (String) -> Unit,
    private val sheet: BottomSheetDialog,
    private val allowSkip: Boolean,
    private val activity: FragmentActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (isParityChecked) {
            onParitySelected("parity")
            sheet.dismiss()
        } else if (!allowSkip) {
            DialogHelpers.showPremiumError(
                activity,
                null,
                "parity"
            )
        }
    }
}
