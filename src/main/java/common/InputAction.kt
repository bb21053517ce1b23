/*
 * Routes a typed e-mail address to one input method picked by an integer code; any code other than
 * 13 ignores the address.
 */
package common

import app.account.MagicLinkDialogs
import rxaction.ProfileInputs

/**
 * An e-mail callback that hands the typed address to a screen's inputs; [kind] names the input.
 * 13: the profile editor's e-mail-link dialog sends a sign-in link to the address.
 */
class InputAction(private val inputs: ProfileInputs, private val kind: Int) : MagicLinkDialogs.EmailCallback {
    override fun onResult(email: String) {
        when (kind) {
            13 -> inputs.onLoginEmailClick(email)
        }
    }
}
