/*
 * Top-level functions that take the view as first argument and call the same-named View extension
 * with that view as receiver.
 */
package app.gradient

import android.view.View

/*
 * The click helpers of ViewClickKt.kt called with the view as first argument:
 * setClickAction(button, action).
 */

fun setClickAction(view: View, listenerBlock: ((View) -> Unit)) = view.setClickAction(listenerBlock)

fun setDebouncedClick(view: View, listenerBlock: ((View) -> Unit)) = view.setDebouncedClick(listenerBlock)

fun setHapticDebouncedClick(view: View, listenerBlock: ((View) -> Unit)) = view.setHapticDebouncedClick(listenerBlock)
