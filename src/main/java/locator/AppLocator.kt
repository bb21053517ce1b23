/*
 * Groups stateless static helpers callable from Java. Nothing is shared between them, and the
 * component getter reads ComponentHolder on every access.
 */
package locator

import app.di.AppComponent
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam
import holder.ComponentHolder
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * App-wide helpers reached without an Application at hand: the app's component, the point at a
 * distance and heading from another (the map's search bounds), and whether a rating just given
 * should lead to the app-rating prompt.
 */
object AppLocator {

    /**
     * The earth's mean radius in metres; a distance divided by it gives the arc angle in radians.
     */
    private const val EARTH_RADIUS_M = 6371009.0

    /** the app's component */
    @JvmStatic
    val component: AppComponent
        get() = ComponentHolder.appComponent

    /**
     * The point [distance] metres from [point] along [heading] (degrees clockwise from north), on
     * a great circle of the earth's mean radius.
     */
    @JvmStatic
    fun computeOffset(point: LatLng, distance: Double, heading: Double): LatLng {
        // The angular distance in radians; 1000 m gives about 0.000157.
        val angular = distance / EARTH_RADIUS_M
        val bearing = Math.toRadians(heading)
        val fromLat = Math.toRadians(point.latitude)
        val fromLng = Math.toRadians(point.longitude)
        // The sine of the destination latitude. Heading 0 from the equator over angle d gives
        // sin(d), so the new latitude is d.
        val sinLat = cos(angular) * sin(fromLat) + sin(angular) * cos(fromLat) * cos(bearing)
        // atan2 keeps the sign and quadrant of the longitude change for every heading, east or
        // west.
        val dLng = atan2(sin(angular) * cos(fromLat) * sin(bearing), cos(angular) - sin(fromLat) * sinLat)
        return LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + dLng))
    }

    /**
     * True when the user rated the event's people (participants or host) and none of the
     * participant ratings was left out: a user who rated everyone is asked to rate the app.
     */
    @JvmStatic
    fun combineRatings(user: User, participants: ParticipantRatingParam?, host: HostRatingParam?): Boolean {
        // With no rating at all the result is false, so no app-rating prompt follows.
        if (participants == null && host == null) return false
        // With only a host rating this is true. With participant ratings every one must be
        // present: three ratings with one missing give false, and an empty list gives true.
        return participants == null || participants.ratings.all { it.present }
    }

    /** A new job of its own for a repository's scope. */
    @JvmStatic
    fun newJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job()
}
