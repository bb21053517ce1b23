/*
 * Text helpers that tolerate null: every formatter maps null to an empty string, and names and
 * titles are trimmed before capitalizing. capitalize changes only a leading lower-case character,
 * using the default locale's title case. capitalizeWords splits on single spaces, so "a  b" keeps
 * its double space.
 */
package strings

import java.util.Locale

/**
 * Text helpers for names, titles and dates shown in the app.
 */
object StringUtils {

    /**
     * A null text gives false rather than throwing. With ignoreCase true, "Paris" contains "par".
     */
    @JvmStatic
    fun contains(text: CharSequence?, other: String, ignoreCase: Boolean): Boolean =
        text?.contains(other, ignoreCase) ?: false

    /**
     * A null, empty or whitespace-only text counts as blank.
     */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /**
     * The first letter in upper case, the rest unchanged: "lundi 3 mars" gives "Lundi 3 mars".
     */
    @JvmStatic
    fun capitalize(text: String?): String =
        text?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: ""

    /**
     * Each word with its first letter in upper case: "mars 2024" gives "Mars 2024".
     */
    @JvmStatic
    fun capitalizeWords(text: String?): String =
        text?.split(" ")?.joinToString(" ") { capitalize(it) } ?: ""

    /**
     * A person's name as shown: trimmed, each word capitalized ("marie curie" gives "Marie Curie").
     */
    @JvmStatic
    fun formatName(name: String?): String = capitalizeWords(name?.trim())

    /**
     * An event title as shown: trimmed, its first letter capitalized.
     */
    @JvmStatic
    fun formatTitle(title: String?): String = capitalize(title?.trim())

    /**
     * Stops a comment or message with no text before it is sent: a missing text throws (an empty
     * one passes: a cancel with no word for the participants sends "").
     */
    @JvmStatic
    fun checkText(text: String?) {
        // requireNotNull throws IllegalArgumentException with this message. A non-null text
        // returns without any effect.
        requireNotNull(text) { "The text is null" }
    }
}

/** The first letter in upper case, the rest unchanged, as [StringUtils.capitalize]. */
fun String.capitalizeFirst(): String = StringUtils.capitalize(this)
