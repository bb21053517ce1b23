/*
 * Adapts the emoji library's keyboard-open callback and drops its height argument, so implementers
 * write only onKeyboardShown.
 */
package listeners

import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener

/**
 * Told when the soft keyboard opens under a comment field watched by the emoji popup.
 */
interface KeyboardListener : OnSoftKeyboardOpenListener {
    fun onKeyboardShown()

    override fun onKeyboardOpen(keyBoardHeight: Int) = onKeyboardShown()
}
