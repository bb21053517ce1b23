/*
 * Closes the bottom sheet when the keyboard's Done action fires on a text field, and leaves every
 * other editor action to the default handling.
 */
package app.account

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnEditorActionListener(
    private val dialogBuilder: BottomSheetDialog
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialogBuilder.dismiss()
            // Returning true marks the action as consumed, so the default Done handling does not
            // run.
            return true
        }
        // Other actions, such as Next or Search, are not consumed and the sheet stays open.
        return false
    }

}
