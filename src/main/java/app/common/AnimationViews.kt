/*
 * Switches a view between VISIBLE and GONE. Unlike INVISIBLE, GONE also gives up the view's space
 * in the layout.
 */
package app.common

import android.view.View

/** Gone when [gone] is true, visible otherwise. */
fun View.setGoneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** Shows an animation view before it plays. */
fun View.showAnimationView() {
    visibility = View.VISIBLE
}

/** Hides an animation view once it has played. */
fun View.hideAnimationView() {
    visibility = View.GONE
}
