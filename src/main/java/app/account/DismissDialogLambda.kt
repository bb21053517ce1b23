/*
 * Stateless click handler that dismisses supportDialog, doing nothing while it is null.
 */
package app.account

import android.view.View

object DismissDialogLambda : (View) -> Unit {
    override fun invoke(view: View) {
        supportDialog?.dismiss()
    }
}
