/*
 * For an ApiException with an empty message, and for every other throwable, localizedMessage is
 * returned.
 */
package errors

import com.sytazo.app.models.exceptions.ApiException

/**
 * The text to show for an error: the API's own message when the backend sent one, otherwise the
 * throwable's localized message (null when neither has text).
 */
fun Throwable.asMessage(): String? {
    // as? gives null for any other throwable, so the chain yields null.
    val apiMessage = (this as? ApiException)?.error()?.message
    return if (!apiMessage.isNullOrEmpty()) apiMessage else localizedMessage
}
