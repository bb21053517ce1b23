/*
 * Adapts the emoji library's keyboard-close callback to one method, so implementers write only
 * onKeyboardHidden.
 */
package listeners

import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener

/**
 * Told when the soft keyboard under a comment field watched by the emoji popup closes.
 */
interface EmojiVisibilityListener : OnSoftKeyboardCloseListener {
    fun onKeyboardHidden()

    override fun onKeyboardClose() = onKeyboardHidden()
}
