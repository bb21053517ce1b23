/*
 * One extension that maps a loading flag to VISIBLE or GONE, so a hidden progress view takes no
 * space.
 */
package views

import android.view.View

/**
 * Shows a progress view while loading and removes it from the layout otherwise.
 */
fun View.setProgressVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
