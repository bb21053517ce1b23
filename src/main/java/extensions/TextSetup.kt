/*
 * Renders a TextView's HTML resource text as spanned text, and sends taps on its links to their
 * URLs.
 */
package extensions

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * A dialog's explanation text as written in the resources (HTML, with links), its links tappable.
 */
fun setupText(view: TextView) {
    // toString drops the existing spans, so a second call loses the links that the first call
    // parsed.
    view.text = HtmlCompat.fromHtml(view.text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    view.movementMethod = LinkMovementMethod.getInstance()
}
