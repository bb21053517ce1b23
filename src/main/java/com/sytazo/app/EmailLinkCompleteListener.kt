/*
 * Completion handler for an e-mail link auth task. On success it opens the pending dialog in its
 * validated state and asks the main view model to validate the e-mail from the magic link. On
 * failure it opens the error form of the dialog.
 */
package com.sytazo.app

import app.account.MagicLinkDialogs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class EmailLinkCompleteListener<T>(
    private val activity: MainActivity,
    private val email: String,
    private val variant: Int
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when(task.isSuccessful) {
            true -> {
                MagicLinkDialogs.DialogOpener.showPendingDialog(activity, false, false, true, isExpiredError = null, email)
                (activity.viewModel as MainViewModel).iputs.validateEmailFromMagicLink()
            }
            else -> {
                // only variant 0 reports a failed task
                if (variant == 0) {
                    MagicLinkDialogs.DialogOpener.showPendingDialog(activity, false, true, false, isExpiredError = null, email)
                }
            }
        }
    }
}
