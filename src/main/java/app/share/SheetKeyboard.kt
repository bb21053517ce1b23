/*
 * Hands the fragment's root view to the Context-level hideKeyboard helper.
 */
package app.share

import androidx.fragment.app.Fragment
import app.util.hideKeyboard

/** Closes the soft keyboard of this sheet's view, if it has one. */
fun Fragment.hideKeyboard() {
    val root = view ?: return
    requireContext().hideKeyboard(root)
}
