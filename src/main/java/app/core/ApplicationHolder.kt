/*
 * Wraps the default FirebaseApp so callers get its application context and can check that the app
 * still exists. Each getInstance call builds a new holder, and the context is stored in a field
 * when the holder is built.
 */
package app.core

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * The app's default Firebase app as the share sheet and the perf prefs reach it: getInstance()
 * throws IllegalStateException while Firebase is not initialised; applicationContext is the app's.
 */
class ApplicationHolder private constructor(private val app: FirebaseApp) {

    /** The application context of the Firebase app. */
    @JvmField
    val applicationContext: Context = app.applicationContext

    /** The application, for its package name. */
    val application: Context
        get() = applicationContext

    /** Reads the app's name, which fails once the Firebase app is deleted. */
    fun ensureAvailable() {
        app.name
    }

    /**
     * Runs the same check as ensureAvailable under a second name.
     */
    fun ensureInitialized() = ensureAvailable()

    companion object {
        @JvmStatic
        fun getInstance(): ApplicationHolder = ApplicationHolder(FirebaseApp.getInstance())
    }
}
