/*
 * Each call asks LocationServices for the client of the stored context. LocationUpdateCallback
 * uses this to remove its own request.
 */
package app.location2

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/** Gives the fused location client (Play services) of a context; single location updates are asked of it. */
class LocationProvider(private val context: Context) {
    fun fusedLocationClient(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
}
