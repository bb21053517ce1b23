/*
 * Gives a location configuration a fresh request tuned by LocationRequestConfigurer, replacing
 * whatever request it held before.
 */
package app.messenger

import app.location2.LocationConfiguration
import com.google.android.gms.location.LocationRequest

val configureLocation = { params: LocationConfiguration ->
    val request = LocationRequest.create()
    LocationRequestConfigurer(request)
    params.request = request
}
