/*
 * Sets a location request to deliver at most two fixes, with a 100 ms interval and a 50 ms fastest
 * interval.
 */
package app.messenger

import com.google.android.gms.location.LocationRequest

object LocationRequestConfigurer : (LocationRequest) -> Unit {
    override fun invoke(request: LocationRequest) {
        // 102 is the balanced power accuracy priority
        request.setNumUpdates(2)
                .setFastestInterval(50L)
                .setPriority(102)
                .setInterval(100L)
    }
}
