package app.map.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.sync.Mutex
import app.map.cluster.Cluster
import app.map.cluster.ClusterManager
import app.map.marker.EventMarkerController
import java.lang.ref.WeakReference

/**
 * Process-wide map state shared by the clustering and render passes.
 */
object MapMarkerState {
    var googleMap: GoogleMap? = null

    /** a transparent color drawable */
    val blankDrawable = ColorDrawable(0)

    /** the size large user marker */
    val sizeLarge = EventMarkerController.dpToPx(40)

    /** the size medium user marker */
    val sizeMedium = EventMarkerController.dpToPx(32)

    /** the size small user marker */
    val sizeSmall = EventMarkerController.dpToPx(24)

    /**
     * Markers at this size never draw a scaled avatar; they take the interest icon instead.
     */
    val sizeTiny = EventMarkerController.dpToPx(8)

    var zoomLimit = 7F

    /** the user markers on the map */
    val markers = ArrayList<Marker>()

    /** rendered user marker bitmap per user id */
    val bitmapCache = HashMap<String, Bitmap>()

    /** marker icon per interest */
    val interestIcons = LinkedHashMap<Int, BitmapDescriptor>()

    /** clusters from the latest render pass */
    var clusters: Set<Cluster<UserMarkerTag>> = HashSet()

    /** clusters the user marker tags by zoom level */
    val clusterManager = ClusterManager<UserMarkerTag>()

    /** serializes clustering and rendering passes */
    val renderLock = Mutex()

    /**
     * Held weakly so this long-lived object does not keep a Context from being collected.
     */
    var contextRef: WeakReference<Context>? = null
}
