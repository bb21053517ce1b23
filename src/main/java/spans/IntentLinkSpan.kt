/*
 * A ClickableSpan that starts a fixed intent from the given context when tapped.
 */
package spans

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link in a text that starts [intent] when tapped; the text keeps its colour and gets no underline. */
open class IntentLinkSpan(private val context: Context, private val intent: Intent) : ClickableSpan() {
    override fun onClick(widget: View) {
        context.startActivity(intent)
    }

    /**
     * Not calling super skips ClickableSpan's link colour and underline. The underline is then
     * switched off explicitly.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
