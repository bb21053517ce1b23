/*
 * Send click handler for the magic-link login. The shared email is first checked against each
 * blocklist entry by substring; a hit shows an invalid-email toast and stops. Otherwise sending is
 * disabled, the loader shown and the email handed to the login callback. It then resolves which
 * app opens a plain web link and, when that is Firefox, shows a cancelable dialog with a support
 * link and a close button. The shared timer starts last, whatever the browser.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.auth.EmailBlocklist
import app.databinding.DialogErrorFirefoxBinding
import app.gradient.setHapticDebouncedClick
import logging.Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.R
import app.account.MagicLinkDialogs.Companion.magicLinkBinding
import app.account.MagicLinkDialogs.Companion.timer
import app.account.MagicLinkDialogs.Companion.email
import app.account.MagicLinkDialogs.EmailCallback

class SubmitLoginLambda(
    private val activity: Activity,
    private val loginFragment: EmailCallback
) : (View) -> Unit {
    override fun invoke(view: View) {
        for (s: String in EmailBlocklist.BLOCKLIST) {
            // The match is case-sensitive, so an address that differs from an entry only in letter
            // case is not blocked.
            if (email.contains(s, ignoreCase = false)) {
                // The !! requires magicLinkBinding to be set while this runs, or the click throws.
                val message = magicLinkBinding!!.editTextEmailAddress.context.getString(
                    R.string.auth_invalide_email
                )
                Toast.makeText(
                    magicLinkBinding!!.editTextEmailAddress.context,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
                // Returning here skips the callback and the timer and leaves the send button as it
                // was, so the user can edit and retry.
                return
            }
        }
        magicLinkBinding?.buttonSend?.isEnabled = false
        magicLinkBinding?.loader?.visibility = View.VISIBLE
        loginFragment.onResult(email)

        // Resolve the default browser to detect Firefox
        val url = Uri.parse("http://www.example.com")
        val browserIntent = Intent(Intent.ACTION_VIEW, url)
        // With several browsers and no default, the result can be the system chooser, whose
        // package is not Firefox, so no dialog appears; with no match at all it is null.
        val resolveInfo: ResolveInfo? = activity.packageManager.resolveActivity(browserIntent,
            PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfo != null) {
            val packageName = resolveInfo.activityInfo.packageName
            Logger.info("browser = $packageName")
            if (packageName == "org.mozilla.firefox") {
                val view = DialogErrorFirefoxBinding.bind(activity.layoutInflater.inflate(R.layout.dialog_error_firefox, null, false))
                val builder = MaterialAlertDialogBuilder(
                    activity,
                    R.style.ThemeOverlay_App_MaterialAlertDialog_NOEnterAnimation
                )
                builder.setView(view.root)
                builder.setCancelable(true)
                val alertDialog = builder.create()
                setHapticDebouncedClick(
                    view.buttonLink,
                    OpenSupportLinkListener(
                        alertDialog,
                        activity
                    )
                )
                setHapticDebouncedClick(view.buttonClose, DismissListener(alertDialog))
                alertDialog.show()
            }
        }
        timer?.start()
    }
}
