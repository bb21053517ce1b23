/*
 * Ignores the contents of the response and calls SettingsCheck.onSuccess, which passes a null
 * error to the permission listener.
 */
package app.location2

import com.google.android.gms.location.LocationSettingsResponse

/**
 * The settings check passed.
 */
class SettingsSuccess(private val check: SettingsCheck) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        check.onSuccess()
    }
}
