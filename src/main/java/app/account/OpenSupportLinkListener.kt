/*
 * On tap, dismisses the dialog, then opens a fixed help page through an ACTION_VIEW intent started
 * from the given activity.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog

class OpenSupportLinkListener(
    val dialog: AlertDialog,
    val activity: Activity,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Dismissing comes first, so the dialog is already closed if starting the activity throws.
        dialog.dismiss()
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://support.mozilla.org/kb/set-firefox-android-open-links-native-apps"))
                activity.apply {
                    startActivity(intent)
                }
    }
}
