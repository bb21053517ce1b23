package app.gradient

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.sytazo.app.R
import com.skydoves.balloon.Balloon

fun createTipBalloon(context: Context, text: String) =
    Balloon.Builder(context).apply {
        n()
        e()
        b(0)
        l(8)
        k(16)
        j(16)
        H = 6f
        d(12f)
        u = 14f
        x = Gravity.START
        w = Typeface.SANS_SERIF
        f(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
        h()
        g()
        m()
        p = ContextCompat.getColor(context, R.color.colorPrimary)
        c()
        k = true
        i()
        F = false
        r = text
        t = true
        K = true
        M = M
    }.a()

/**
 * Each call returns a fresh lambda with the same 200-character limit.
 */
fun createTextTruncator(): (String) -> String = TextTruncator

fun TextView.setHtmlText(text: String?) {
    // Null clears the text instead of keeping the previous content.
    if (text == null) {
        this.text = ""
        return
    }
    // Newlines become <br> because HTML parsing would otherwise collapse them.
    val replacedText = text.replace("\n", "<br>")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) this.text = HtmlCompat.fromHtml(
        replacedText,
        HtmlCompat.FROM_HTML_MODE_COMPACT
    ) else this.text = Html.fromHtml(replacedText)

    // Text with explicit anchors keeps its own links; plain text gets its URLs, emails and phone
    // numbers auto-linked instead.
    if (replacedText.contains("href"))
        enableLinkMovement()
    else
        Linkify.addLinks(this, Linkify.ALL)
}

fun TextView.enableLinkMovement() {
    movementMethod = LinkMovementMethod.getInstance()
}
