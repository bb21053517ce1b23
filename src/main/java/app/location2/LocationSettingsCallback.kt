/*
 * Success callback for a location settings check that ignores the response and has the activity
 * start location updates.
 */
package app.location2

import com.google.android.gms.location.LocationSettingsResponse
import com.sytazo.app.libs.locus.LocusActivity

class LocationSettingsCallback(
    val activity: LocusActivity
) : Function1<LocationSettingsResponse, Unit> {
    override fun invoke(locationResponse: LocationSettingsResponse) {
        // Location Settings were perfect! Start location updates!
        activity.startLocationUpdates()
    }
}
