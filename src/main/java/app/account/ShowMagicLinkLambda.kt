/*
 * Click handler that resets the shared magic-link email view, hiding resend, change-email, loader
 * and error and showing the email field with the magic-link texts, then opens the email link
 * dialog.
 */
package app.account

import android.app.Activity
import android.view.View
import app.util.hide
import app.util.show
import com.sytazo.app.R
import app.account.MagicLinkDialogs.Companion.magicEmailBinding
import app.account.MagicLinkDialogs.EmailCallback
import app.account.MagicLinkDialogs.DialogOpener

class ShowMagicLinkLambda(
    private val activity: Activity,
    private val loginFragment: EmailCallback
) : (View) -> Unit {
    override fun invoke(view: View) {
        magicEmailBinding?.apply {
            buttonChangeEmail?.hide()
            buttonResend?.hide()
            loaderResend?.visibility = View.GONE
            textViewError?.hide()
            editTextTextEmailAddress2?.show()

            textView45?.text = activity.getString(R.string.login_magic_link_title)
            textView46?.text = activity.getString(R.string.login_magic_link_info)
        }

        // The dialog opens even when magicEmailBinding is null and no reset took place.
        DialogOpener.showEmailLinkDialog(activity, loginFragment, "", false, false)
    }
}
