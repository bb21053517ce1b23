/*
 * Click handler as a (View) -> Unit that dismisses its AlertDialog without reading the view.
 */
package app.account

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissAction2(
    private val dialog: AlertDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
