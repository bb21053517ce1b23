package locator

import app.di.AppComponent
import com.google.android.gms.maps.model.LatLng
import holder.ComponentHolder
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** The app's component and the map geometry helpers the map screens share. */
object AppLocator {

    /** Mean Earth radius in metres, as the map's distance circles use it. */
    private const val EARTH_RADIUS = 6371009.0

    @JvmStatic
    val component: AppComponent
        get() = ComponentHolder.component

    /**
     * The point reached from [point] after [distance] metres on the great circle leaving it at
     * [heading] degrees clockwise from north.
     */
    @JvmStatic
    fun computeOffset(point: LatLng, distance: Double, heading: Double): LatLng {
        val angular = distance / EARTH_RADIUS
        val bearing = Math.toRadians(heading)
        val fromLat = Math.toRadians(point.latitude)
        val fromLng = Math.toRadians(point.longitude)
        val lat = asin(sin(fromLat) * cos(angular) + cos(fromLat) * sin(angular) * cos(bearing))
        val lng = fromLng + atan2(sin(bearing) * sin(angular) * cos(fromLat), cos(angular) - sin(fromLat) * sin(lat))
        return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
    }
}
