/*
 * Click handler that dismisses the alert dialog it was built with.
 */
package app.account

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissAlertLambda(private val dialog: AlertDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
