/*
 * After every edit, checks the field's text against Android's e-mail pattern and sets the shared
 * MagicLinkDialogs error text and send button to match.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import app.util.hide
import app.util.show

class EmailTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // sending is only enabled for a valid e-mail address
        if (Patterns.EMAIL_ADDRESS.matcher(editable.toString()).matches()) {
            // Only matching text is stored, so email keeps the last valid address even while the
            // field holds invalid text.
            MagicLinkDialogs.email = editable.toString()
            MagicLinkDialogs.magicEmailBinding?.textViewError?.hide()
            MagicLinkDialogs.magicEmailBinding?.buttonSend?.isEnabled = true
        } else {
            // Any text that does not match, including empty text, shows the error and disables
            // sending.
            MagicLinkDialogs.magicEmailBinding?.textViewError?.show()
            MagicLinkDialogs.magicEmailBinding?.buttonSend?.isEnabled = false
        }
    }
}
