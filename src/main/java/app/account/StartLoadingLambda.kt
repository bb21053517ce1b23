/*
 * Resend click handler that shows the resend loader, disables and hides the resend button, sends
 * the shared email to the login callback again and starts the shared timer.
 */
package app.account

import android.view.View
import app.account.MagicLinkDialogs.Companion.magicEmailBinding
import app.account.MagicLinkDialogs.Companion.timer
import app.account.MagicLinkDialogs.Companion.email
import app.account.MagicLinkDialogs.EmailCallback

class StartLoadingLambda(private val loginFragment: EmailCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        magicEmailBinding?.loaderResend?.visibility = View.VISIBLE
        magicEmailBinding?.buttonResend?.isEnabled = false
        magicEmailBinding?.buttonResend?.visibility = View.INVISIBLE
        loginFragment.onResult(email)
        timer?.start()
    }
}
