/*
 * A dialog fragment that builds a plain alert with a title, a message and an OK button that only
 * dismisses it. Because the alert is built in onCreateDialog, the fragment manager shows it again
 * after a configuration change.
 */
package verify

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.R

/**
 * Tells the user that their profile is now verified (the map opens it when it is reached from the
 * verify_done link).
 */
class VerifySuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.verify_success_title)
            .setMessage(R.string.verify_success_message)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
