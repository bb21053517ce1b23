package util

import errors.asMessage

/** Error texts for the screens (EditProfileViewModel's error messages). */
object ListUtils {
    /** The text to show for an error: the API's message, else the throwable's own (null if none). */
    @JvmStatic
    fun messageOf(throwable: Throwable): String? = throwable.asMessage()
}
