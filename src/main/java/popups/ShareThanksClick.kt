/*
 * Builds a plain-text send intent with the app's share text and lets the user pick the target app.
 */
package popups

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.sytazo.app.R

/**
 * The share button of the donation thanks dialog: shares the app through the system share sheet
 * and closes the dialog.
 */
class ShareThanksClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_text))
        // Opens a chooser with no title, started from the button's own context.
        context.startActivity(Intent.createChooser(intent, null))
        // Dismissed after launching, so the dialog is already closed when the user comes back.
        dialog.dismiss()
    }
}
