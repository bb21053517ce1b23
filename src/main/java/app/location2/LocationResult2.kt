/*
 * Holds an optional location and an optional error, both null by default.
 */
package app.location2

import android.location.Location

class LocationResult2(
    val location: Location? = null,
    val error: Throwable? = null
)
