/*
 * Failure handler that casts its untyped arguments by variant. For 0, callers must pass a
 * MainActivity first and an e-mail String second; for any other value, a location update callback
 * second.
 */
package com.sytazo.app

import app.account.MagicLinkDialogs
import app.location2.LocationResult2
import com.google.android.gms.tasks.OnFailureListener

// variant 0 reports a failed e-mail link step, any other value a failed location request
class ErrorListener(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (variant) {
            0 -> {
                val activity = first as MainActivity
                val email = second as String
                // The exception's localized message fills the dialog's expired-error slot.
                MagicLinkDialogs.DialogOpener.showPendingDialog(
                    mActivity = activity,
                    confirmedSuccessfully = false,
                    completedWithError = true,
                    isValidatedSuccessfully = false,
                    isExpiredError = e.localizedMessage,
                    email
                )
            }

            else -> {
                // Location callers get the failure as a result that carries only the exception.
                val onUpdate = second as (LocationResult2) -> Unit
                onUpdate(LocationResult2(error = e))
            }
        }
    }
}
