/*
 * Watches the magic-link email field; after each edit, text matching the platform email pattern is
 * saved to the shared email value, the error is hidden and sending is enabled, while other text
 * shows the error and disables sending.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import app.util.hide
import app.util.show
import app.account.MagicLinkDialogs.Companion.email
import app.account.MagicLinkDialogs.Companion.magicLinkBinding

class EmailValidationWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        if (Patterns.EMAIL_ADDRESS.matcher(editable.toString()).matches()) {
            // email is set only on valid input, so invalid edits leave the last valid address in
            // place.
            email = editable.toString()
            magicLinkBinding?.textViewError?.hide()
            magicLinkBinding?.buttonSend?.isEnabled = true
        } else {
            magicLinkBinding?.textViewError?.show()
            magicLinkBinding?.buttonSend?.isEnabled = false
        }
    }
}
