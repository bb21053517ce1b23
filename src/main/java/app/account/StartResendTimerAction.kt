package app.account

import android.view.View

/**
 * Shows the loader, disables and hides the resend button, passes the stored email
 * to the callback and starts the countdown timer.
 */
class StartResendTimerAction(private val callback: MagicLinkDialogs.EmailCallback) : (View) -> Unit {
    /**
     * The button is disabled as well as hidden, so a tap before the timer restarts cannot resend
     * twice.
     */
    override fun invoke(view: View) {
        MagicLinkDialogs.magicLinkBinding?.loaderResend?.visibility = View.VISIBLE
        MagicLinkDialogs.magicLinkBinding?.buttonResend?.isEnabled = false
        MagicLinkDialogs.magicLinkBinding?.buttonResend?.visibility = View.INVISIBLE

        // Sends the stored email, which may be null if none was saved yet.
        callback.onResult(MagicLinkDialogs.email)
        MagicLinkDialogs.timer?.start()
    }
}
