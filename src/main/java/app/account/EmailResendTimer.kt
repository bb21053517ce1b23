/*
 * Counts down 30 seconds in one-second ticks, writing the remaining seconds into the resend button
 * of the shared MagicLinkDialogs binding, then re-enables that button with its plain label.
 */
package app.account

import android.app.Activity
import android.os.CountDownTimer
import com.sytazo.app.R

class EmailResendTimer internal constructor(private val activity: Activity) :
    CountDownTimer(30000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // A null binding or button skips the tick's update.
        val textView = MagicLinkDialogs.magicEmailBinding?.buttonResend
        textView?.let {
            // Integer division truncates, so 29999 ms shows 29.
            textView.text = String.format(
                activity.getString(R.string.login_email_resend_timer),
                (millisUntilFinished / 1000).toString()
            )
        }
    }

    override fun onFinish() {
        MagicLinkDialogs.magicEmailBinding?.buttonResend?.isEnabled = true
        MagicLinkDialogs.magicEmailBinding?.buttonResend?.text =
            activity.getString(R.string.login_email_resend)
    }
}
