/*
 * Sets a view VISIBLE, whether it was INVISIBLE or GONE before.
 */
package extensions

import android.view.View

/** Shows the view (VISIBLE). */
fun View.makeVisible() {
    visibility = View.VISIBLE
}
