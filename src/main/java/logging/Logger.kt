/*
 * Every public method ends in write, which checks the shared disabled flag before calling
 * Log.println. The format-style methods first go through format, which falls back to plain text
 * when a pattern fails.
 */
package logging

import android.util.Log

/**
 * The app's logging facade: every call is handed on to android.util.Log under one tag. Messages
 * with arguments are formatted with String.format; throwables are logged with their stack trace.
 * While disabled (setDisabled(true)), nothing is written and crash reports are not sent.
 */
object Logger {

    const val TAG = "Sytazo"

    /**
     * Volatile, so a flag set on one thread is seen by logging calls on other threads at once.
     */
    @Volatile
    private var disabled = false

    /**
     * The object itself, for callers that reach the logger as an instance.
     */
    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    fun isDisabled(): Boolean = disabled

    @JvmStatic
    fun setDisabled(value: Boolean) {
        disabled = value
    }

    /**
     * Logs any value at debug level; a throwable is logged as an error with its stack trace.
     */
    @JvmStatic
    fun log(message: Any?) {
        if (message is Throwable) {
            error(message)
        } else {
            // A null message is logged as the text "null", since Kotlin's toString on a nullable
            // value does not throw.
            write(Log.DEBUG, message.toString(), null)
        }
    }

    /** Logs a format string with its arguments at debug level. */
    @JvmStatic
    fun log(message: String?, vararg args: Any?) {
        write(Log.DEBUG, format(message, args), null)
    }

    /**
     * Same as log(message): some callers use the class name as the method name.
     */
    @JvmStatic
    fun Logger(message: Any?) = log(message)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        write(Log.DEBUG, format(message, args), null)
    }

    @JvmStatic
    @JvmOverloads
    fun debug(message: String? = null) {
        write(Log.DEBUG, message ?: "", null)
    }

    @JvmStatic
    fun info(message: String?) {
        write(Log.INFO, message ?: "", null)
    }

    @JvmStatic
    fun warn(message: String?) {
        write(Log.WARN, message ?: "", null)
    }

    @JvmStatic
    fun e(message: String?, vararg args: Any?) {
        write(Log.ERROR, format(message, args), null)
    }

    @JvmStatic
    fun error(throwable: Throwable?) {
        // The text is the throwable's message, else its class name, else "null" when no throwable
        // is given; write adds the stack trace.
        write(Log.ERROR, throwable?.message ?: throwable?.javaClass?.name ?: "null", throwable)
    }

    @JvmStatic
    fun error(message: String?, throwable: Throwable?) {
        write(Log.ERROR, message ?: "", throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable?) = error(throwable)

    private fun format(message: String?, args: Array<out Any?>): String {
        if (message == null) return "null"
        // Without arguments the text is used as it is, so a lone % in it is never parsed.
        return if (args.isEmpty()) message else try {
            String.format(message, *args)
        } catch (e: java.util.IllegalFormatException) {
            // A pattern that doesn't fit its arguments is logged raw with the arguments after it:
            // ("%d", "x") logs "%d x".
            message + " " + args.joinToString()
        }
    }

    private fun write(priority: Int, message: String, throwable: Throwable?) {
        // The flag is checked on every call, so changing it takes effect from the next message.
        if (disabled) return
        if (throwable != null) {
            // The stack trace follows the message on a new line, within the same entry.
            Log.println(priority, TAG, message + '\n' + Log.getStackTraceString(throwable))
        } else {
            Log.println(priority, TAG, message)
        }
    }
}
