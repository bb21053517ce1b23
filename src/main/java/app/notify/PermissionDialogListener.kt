/*
 * Dialog button listener that runs the given callback whichever button is pressed, since the which
 * argument is never read.
 */
package app.notify

import android.content.DialogInterface

class PermissionDialogListener(
    private val action: Int,
    private val callback: () -> Unit
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            // action 0 closes the dialog before running the callback
            0 -> {
                dialog.dismiss()
                callback.invoke()
            }
            else -> callback.invoke()
        }
    }

}
