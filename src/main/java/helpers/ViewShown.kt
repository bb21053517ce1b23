/*
 * Switches between VISIBLE and GONE, so a hidden view also gives up its layout space.
 */
package helpers

import android.view.View

/** Shows the view when [shown], else takes it out of the layout (GONE). */
fun View.setShown(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}
