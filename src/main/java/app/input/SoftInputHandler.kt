/*
 * Two keyboard operations that take the InputMethodManager from their caller instead of looking it
 * up.
 */
package app.input

import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for one view through the given InputMethodManager. */
interface SoftInputHandler {
    fun hideSoftInput(imm: InputMethodManager)

    fun postShowSoftInput(imm: InputMethodManager)
}
