package emoji

/** Argument checks of the emoji input (the event page's comment field). */
object Preconditions {
    /** The value, or a NullPointerException with the message when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String? = null): T = value ?: throw NullPointerException(message)
}
