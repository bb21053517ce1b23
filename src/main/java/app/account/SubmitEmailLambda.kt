/*
 * Send click handler for the email dialog; when the shared email is not empty, it disables
 * sending, shows the loader, passes the email to the login callback and starts the shared timer.
 */
package app.account

import android.view.View
import app.account.MagicLinkDialogs.Companion.magicEmailBinding
import app.account.MagicLinkDialogs.Companion.timer
import app.account.MagicLinkDialogs.Companion.email
import app.account.MagicLinkDialogs.EmailCallback

class SubmitEmailLambda(private val loginFragment: EmailCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        if (email.isNotEmpty()) {
            magicEmailBinding?.buttonSend?.isEnabled = false
            magicEmailBinding?.loader?.visibility = View.VISIBLE
            loginFragment.onResult(email)
            timer?.start()
        }
    }
}
