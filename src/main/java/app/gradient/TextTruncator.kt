/*
 * Caps text at 200 characters, so a 250-character string keeps 197 characters plus "...".
 */
package app.gradient

val TextTruncator: (String) -> String
    get() {
        val maxLength = 200
        return { text: String ->
            if (text.length > maxLength)
                text.substring(0, maxLength - 3) + "..."
            else
                text
        }
    }
