/*
 * Mutable holder of location settings read by LocationController. By default the request is
 * LocationRequest.create(), background access is off and the settings check is on.
 */
package app.location2

import com.google.android.gms.location.LocationRequest

/**
 * How location updates are asked for: the request, whether background access is wanted too, and
 * whether the device's location settings are checked before updates start.
 */
class LocationConfiguration {
    var request: LocationRequest = LocationRequest.create()
    var backgroundUpdates: Boolean = false
    var checkSettings: Boolean = true
}
