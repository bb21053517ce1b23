/*
 * Holds what the settings task's listeners need. On success, a null error goes to the permission
 * listener, which starts the updates.
 */
package app.location2

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationSettingsStatusCodes

/**
 * The outcome of the location settings check: fine settings start the updates; settings that
 * cannot be changed start them anyway; any other failure is published as a location error.
 */
class SettingsCheck(
    private val context: Context,
    private val extra: Any?,
    private val listener: PermissionListener
) {
    fun onSuccess() {
        listener(null)
    }

    fun onFailure(exception: Exception) {
        // SETTINGS_CHANGE_UNAVAILABLE means no dialog can fix the settings, so updates start
        // directly without a resolution step. Every other exception, including resolvable ones, is
        // published as an error.
        if (exception is ApiException &&
            exception.statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE
        ) {
            LocationController.startUpdates(context, extra)
        } else {
            LocationState.locationLiveData.postValue(LocationResult2(error = exception))
        }
    }
}
