/*
 * Gives the loader button's text and state as read/write properties that forward to its own
 * getters and setters.
 */
package app.event.participants

import com.sytazo.app.widget.Material2ButtonMatchWithLoader

/* The loader button's text and state (1 idle, 2 loading) as properties, the way the event page sets them. */

var Material2ButtonMatchWithLoader.text: String
    get() = getText()
    set(value) = setText(value)

/**
 * The state is read back from the loader's visibility, not stored. A visible loader gives 2,
 * anything else, including no loader, gives 1.
 */
var Material2ButtonMatchWithLoader.state: Int
    get() = if (loader?.visibility == android.view.View.VISIBLE) 2 else 1
    set(value) = setState(value)
