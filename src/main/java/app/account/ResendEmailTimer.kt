/*
 * Thirty-second countdown ticking every second that writes the remaining seconds into the shared
 * magicLinkBinding's resend button, then re-enables it with the plain resend label; a null binding
 * or button is skipped.
 */
package app.account

import android.app.Activity
import android.os.CountDownTimer
import com.sytazo.app.R
import app.account.MagicLinkDialogs.Companion.magicLinkBinding

class ResendEmailTimer(private val activity: Activity) : CountDownTimer(30000, 1000) {
    override fun onFinish() {
        magicLinkBinding?.buttonResend?.isEnabled = true
        magicLinkBinding?.buttonResend?.text = activity.getString(R.string.login_email_resend)
    }

    /**
     * Seconds come from integer division, so 29500 ms shows 29.
     */
    override fun onTick(ms: Long) {
        magicLinkBinding?.buttonResend?.let {
            it.text = activity.getString(R.string.login_email_resend_timer)
                .format((ms / 1000).toString())
        }
    }
}
