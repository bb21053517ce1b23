/*
 * Clears the dialog state's binding on dismiss, so later callbacks that read it find null and skip
 * their view work.
 */
package popups

import android.content.DialogInterface

/**
 * Drops the forced birthday dialog's views once it is dismissed.
 */
class BirthdayDismissListener(private val birthdayDialog: ForceBirthdayDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        birthdayDialog.binding = null
    }
}
