package app.location2

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.sytazo.app.R
import com.sytazo.app.libs.locus.LocusActivity

/**
 * Handles a failed location settings check and picks a recovery by status code.
 */
class LocationErrorHandler(private val activity: LocusActivity) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        if (exception is ApiException) {
            when ((exception as ApiException).statusCode) {

                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                // This is a good situation!
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    exception.printStackTrace()

                    // User can resolve this 'resolvable' exception, lets show them a dialog prompt.
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        val title = activity.getString(R.string.locus_location_resolution_title)
                        val message =
                            activity.getString(R.string.locus_location_resolution_message)
                        // Not cancelable, so the user must choose enable or cancel and one of the
                        // two listeners always runs.
                        AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(
                                R.string.enable, LocationResolutionListener(activity, exception)
                            )
                            .setNegativeButton(
                                R.string.cancel, LocationDialogClickListener(activity, 1)
                            )
                            .setCancelable(false)
                            .create()
                            .show()
                    }
                }
                // Settings cannot be changed here, so updates are started anyway with whatever
                // settings exist.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    activity.startLocationUpdates()
                }
                else -> {
                    // Other status codes produce no dialog and end in a failure notice.
                    exception.toString()
                    activity.notifyFailure("resolution_failed")
                }
            }
        } else {
            // Exceptions that are not ApiException end in a failure notice instead of a dialog.
            activity.notifyFailure("resolution_failed")
        }
    }
}
