/*
 * Failure handler for the e-mail update step. It logs a marker line, then opens the magic-link
 * dialog in its error state with the exception's localized message as the expired-error text.
 */
package com.sytazo.app

import logging.Logger
import app.account.MagicLinkDialogs
import com.google.android.gms.tasks.OnFailureListener

class SignInErrorListener(
    private val activity: MainActivity,
    private val email: String
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        Logger.log("addOnFailureListener(fail = ")
        MagicLinkDialogs.DialogOpener.showPendingDialog(
            mActivity = activity,
            confirmedSuccessfully = false,
            completedWithError = true,
            isValidatedSuccessfully = false,
            isExpiredError = it.localizedMessage,
            email
        )
    }
}
