package extensions

import android.view.View
import app.gradient.setDebouncedClick

/** A click action that drops repeated taps (a double tap runs it once). */
fun View.setThrottledClick(action: (View) -> Unit) = setDebouncedClick(action)
