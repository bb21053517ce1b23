/*
 * Builds styled tooltip balloons and renders HTML-formatted strings into TextViews.
 * createTipBalloon sets up a wrap-sized, rounded, primary-coloured balloon with an icon and a fade
 * animation; it treats its text as HTML and closes when clicked. setHtmlText parses the string as
 * HTML, using HtmlCompat on API 24 and above and Html below that. It then makes links clickable,
 * either through link movement or through Linkify.
 */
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
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.BalloonAnimation
import android.graphics.Color

fun createTipBalloon(context: Context, text: String) =
    Balloon.Builder(context).apply {
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setArrowSize(0)
        setPadding(8)
        setPaddingLeft(16)
        setPaddingRight(16)
        overlayPadding = 6f
        setCornerRadius(12f)
        textSize = 14f
        textGravity = Gravity.START
        textTypefaceObject = Typeface.SANS_SERIF
        setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
        setIconWidth(28)
        setIconHeight(28)
        setIconSpace(8)
        backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
        setTextColor(Color.WHITE)
        isVisibleArrow = true
        setBalloonAnimation(BalloonAnimation.FADE)
        isVisibleOverlay = false
        this.text = text
        textIsHtml = true
        dismissWhenClicked = true
        lifecycleOwner = lifecycleOwner
    }.build()

/**
 * Returns the shared truncating function, which cuts text longer than 200 characters.
 */
fun createTextTruncator(): (String) -> String = TextTruncator

fun TextView.setHtmlText(text: String?) {
    // Null text clears the view rather than leaving the old text in place.
    if (text == null) {
        this.text = ""
        return
    }
    // HTML parsing treats raw newlines as whitespace, so they become <br> to keep the line breaks.
    val replacedText = text.replace("\n", "<br>")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) this.text = HtmlCompat.fromHtml(
        replacedText,
        HtmlCompat.FROM_HTML_MODE_COMPACT
    ) else this.text = Html.fromHtml(replacedText)

    // Text with explicit anchors only needs link movement; plain text instead has URLs, emails and
    // phone numbers detected by Linkify.
    if (replacedText.contains("href"))
        enableLinkMovement()
    else
        Linkify.addLinks(this, Linkify.ALL)
}

fun TextView.enableLinkMovement() {
    movementMethod = LinkMovementMethod.getInstance()
}
