/*
 * Extension functions that wrap a click block in a listener and set it on the View, replacing the
 * View's previous click listener.
 */
package app.gradient

import android.view.View

fun View.setClickAction(listenerBlock: ((View) -> Unit)) {
    setOnClickListener(HapticClickListener(listenerBlock))
}

fun View.setDebouncedClick(listenerBlock: ((View) -> Unit)) {
    setOnClickListener(DebouncedClickListener(listenerBlock))
}

/**
 * Infix form allows the call to be written as view setHapticDebouncedClick { ... }.
 */
infix fun View.setHapticDebouncedClick(listenerBlock: ((View) -> Unit)) {
    setOnClickListener(DebouncedHapticClickListener(1000, listenerBlock))
}
