/*
 * Top-level wrappers that take the view as an argument and forward to the View extensions.
 */
package app.util

import android.view.View

/*
 * The visibility helpers of ViewExtensions.kt called with the view as first argument: hide(view).
 */

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
