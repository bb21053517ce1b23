/*
 * A small builder over SpannableStringBuilder. Each string invoked with a block is appended and
 * covered by the spans that block collects.
 */
package up

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text piece by piece: inside [spantastic], `"text" { ...styles... }` appends the text with the spans the
 * block adds.
 */
class Spantastic {
    val text = SpannableStringBuilder()

    /** Appends this text (nothing for null) with the spans [styles] adds. */
    operator fun String?.invoke(styles: SpanStyles.() -> Unit) {
        val piece = this ?: return
        // start is taken before the append: with "ab" already there, "cd" spans from 2 to 4.
        val start = text.length
        text.append(piece)
        for (span in SpanStyles().apply(styles).spans) {
            // EXCLUSIVE_EXCLUSIVE stops later appends from widening this piece's spans.
            text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** The spans one piece of text gets. */
class SpanStyles {
    val spans = ArrayList<Any>()
}

/** The styled text [build] makes. */
fun spantastic(build: Spantastic.() -> Unit): SpannableStringBuilder = Spantastic().apply(build).text
