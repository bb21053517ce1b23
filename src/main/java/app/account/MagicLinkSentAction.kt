package app.account

import android.app.Activity
import android.view.View
import app.util.hide
import app.util.show
import com.sytazo.app.R

/**
 * Resets the magic-link views and texts and shows the magic-link dialog again.
 */
class MagicLinkSentAction(
    private val activity: Activity,
    private val callback: MagicLinkDialogs.EmailCallback
) : (View) -> Unit {
    /**
     * Every access goes through the nullable shared magicLinkBinding, so if no dialog is bound all
     * the view updates are skipped and only the dialog reopens.
     */
    override fun invoke(view: View) {
        MagicLinkDialogs.magicLinkBinding?.apply {
            buttonChangeEmail?.hide()
            buttonResend?.hide()
            loaderResend?.visibility = View.GONE
        }

        MagicLinkDialogs.magicLinkBinding?.apply {
            errorText?.hide()
            editTextEmailAddress?.show()
        }

        // Titles are reset because an earlier step may have replaced them with other copy.
        MagicLinkDialogs.magicLinkBinding?.textView45?.text = activity.getString(R.string.login_magic_link_title)
        MagicLinkDialogs.magicLinkBinding?.textView46?.text = activity.getString(R.string.login_magic_link_info)

        // The null and two false arguments reopen the dialog in its initial entry state.
        MagicLinkDialogs.DialogOpener.showMagicLinkDialog(activity, callback, null, false, false)
    }
}
