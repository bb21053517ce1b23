/*
 * Button action for an API error dialog: opens the payload's primary call-to-action link through
 * DialogHelpers.openLink, then dismisses the dialog.
 */
package app.account

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sytazo.app.models.services.ApiError
import app.ui.base.BaseActivity

class OpenPrimaryLinkAction(
    private val error: ApiError,
    private val activity: BaseActivity<*, *>,
    private val dialog: AlertDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null payload, a null link or an empty link skips opening, but the dialog is still
        // dismissed.
        if (error.payload?.primaryCtaLink?.isNotEmpty() == true) {
            DialogHelpers.openLink(error.payload?.primaryCtaLink, activity)
        }
        dialog.dismiss()
    }
}
