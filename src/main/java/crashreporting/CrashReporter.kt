/*
 * Returns Crashlytics' process-wide instance on each call; nothing is held here.
 */
package crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash reporting: the reports go to Firebase Crashlytics.
 */
object CrashReporter {
    @JvmStatic
    fun getInstance(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
