/*
 * Puts a text on the system clipboard as a labelled plain-text clip, then shows a short toast
 * confirming the copy.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.sytazo.app.R

/**
 * Small view helpers the sheets reach by this name: copying a text (a promo code, an invite
 * link) to the clipboard with a toast saying so.
 */
object ViewBindings {

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is stored as an empty clip rather than skipped, so the toast still shows.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
        Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }
}
