/*
 * Java-callable click wiring: setOnClick wraps the lambda in an ordinary listener, and
 * setOnClickDebounced hands it to DebouncedClickListener. Either call replaces the view's previous
 * click listener.
 */
package extensions

import android.view.View
import app.gradient.DebouncedClickListener

/**
 * Click wiring for the map screen's views: a plain click, or one that drops repeats within a
 * second (so a double tap opens a screen once).
 */
object ClickUtils {

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun setOnClickDebounced(view: View, action: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(action))
    }
}
