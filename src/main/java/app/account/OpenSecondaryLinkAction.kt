/*
 * Button action for an API error dialog: opens the payload's secondary call-to-action link through
 * DialogHelpers.openLink, then dismisses the dialog.
 */
package app.account

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sytazo.app.models.services.ApiError
import app.ui.base.BaseActivity

class OpenSecondaryLinkAction(
    private val error: ApiError,
    private val activity: BaseActivity<*, *>,
    private val dialog: AlertDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null payload, a null link or an empty link skips opening, but the dialog is still
        // dismissed.
        if (error.payload?.secondaryCtaLink?.isNotEmpty() == true) {
            DialogHelpers.openLink(error.payload?.secondaryCtaLink, activity)
        }
        dialog.dismiss()
    }
}
