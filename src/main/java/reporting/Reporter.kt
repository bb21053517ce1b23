/*
 * Turns crash collection on once per instance; repeat calls return early.
 */
package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporting, as a Firebase component: FirebaseInitializer asks the default app for
 * it once Firebase is initialised and starts it, which turns on the collection of crash reports.
 */
class Reporter {

    /**
     * Volatile, so a start made on one thread is seen by reads on another.
     */
    @Volatile
    var started: Boolean = false
        private set

    fun init() {
        if (started) return
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        started = true
    }
}
