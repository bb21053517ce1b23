/*
 * Hides the keyboard for the wrapped view's window directly, and shows it by posting
 * DispatchRunnable case 0 to the view's queue.
 */
package app.input

import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewSoftInputController(
    val `view`: View,
) : SoftInputHandler {
    override fun hideSoftInput(imm: InputMethodManager) {
        val windowToken = `view`.windowToken
        val flags = 0
        imm.hideSoftInputFromWindow(windowToken, flags)
    }

    override fun postShowSoftInput(imm: InputMethodManager) {
        val dispatchRunnable = DispatchRunnable(0, imm, this)
        `view`.post(dispatchRunnable)
    }
}
