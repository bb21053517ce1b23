/*
 * One-shot LocationCallback that wraps the last location of the first result it receives in a
 * LocationResult2.
 */
package app.location2

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Hands the first location of a request to [onUpdate] (a result with no location when the request gave none), then
 * takes itself off [provider]'s client, so it answers once.
 */
class LocationUpdateCallback(
    private val provider: LocationProvider,
    private val onUpdate: (LocationResult2) -> Unit,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // Unregistering before calling onUpdate ends the request even if onUpdate throws.
        provider.fusedLocationClient().removeLocationUpdates(this)
        onUpdate(LocationResult2(location = result.lastLocation))
    }
}
