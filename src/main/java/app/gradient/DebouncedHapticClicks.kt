package app.gradient

import android.view.View

/** The tip row's name for [setHapticDebouncedClick]: haptic clicks, one a second at most. */
fun View.onDebouncedHapticClick(listenerBlock: ((View) -> Unit)) = setHapticDebouncedClick(listenerBlock)
