/*
 * TextWatcher that passes the full current text to onChange after every edit and ignores the
 * before and during callbacks.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(
    private val onChange: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Kotlin's toString on a null Editable gives the text "null", so onChange never receives
        // null.
        onChange.invoke(s.toString())
    }

}
