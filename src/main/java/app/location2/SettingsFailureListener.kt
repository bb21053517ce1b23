/*
 * Forwards a failed settings check task to SettingsCheck.onFailure, which decides between starting
 * updates and publishing the error.
 */
package app.location2

import com.google.android.gms.tasks.OnFailureListener

/**
 * The settings check failed.
 */
class SettingsFailureListener(private val check: SettingsCheck) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        check.onFailure(exception)
    }
}
