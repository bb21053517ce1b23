/*
 * On tap, dismisses the given AlertDialog and does nothing else.
 */
package app.account

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissListener(
    val dialog: AlertDialog,
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
