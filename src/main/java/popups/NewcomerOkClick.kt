/*
 * Closes the given dialog when its OK button is tapped.
 */
package popups

import android.app.Dialog
import android.view.View

/**
 * Closes the newcomers' info sheet of the map.
 */
class NewcomerOkClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
