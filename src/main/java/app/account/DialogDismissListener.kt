/*
 * On dismissal, clears the helper's disposables and nulls its callbacks, so later null-safe view
 * updates through callbacks do nothing.
 */
package app.account

import android.content.DialogInterface

class DialogDismissListener(private val fragment: DatePickerHelper) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.disposables.clear()
        fragment.callbacks = null
    }
}
