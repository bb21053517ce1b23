/*
 * Appends one TextAppearanceSpan, built from a style resource, to the spans that SpanStyles
 * collects.
 */
package app.spans

import android.content.Context
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes
import up.SpanStyles

/** The piece of text takes the text appearance (size, colour, font) of [style]. */
fun SpanStyles.textAppearance(context: Context, @StyleRes style: Int) {
    spans.add(TextAppearanceSpan(context, style))
}
