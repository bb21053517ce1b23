/*
 * A facade over MapMarkerState. Every property except lastZoom reads or writes that shared state,
 * so changes made here are seen by the clustering and rendering code, and the reverse. lastZoom
 * lives only in this object. itemListener only logs the cluster count, and updateClusters is a
 * suspend wrapper around runAlgoAndRender.
 */
package user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.map.cluster.Cluster
import app.map.cluster.ClusterManager
import app.map.user.MapMarkerState
import app.map.user.UserMarkerTag
import app.map.user.runAlgoAndRender
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import logging.Logger
import java.lang.ref.WeakReference

/**
 * The people map's markers as the map screen sees them: the state lives in [MapMarkerState]
 * (shared with the clustering and render pass), this object names it the way the screen uses it.
 */
object UserMarkerController {

    /**
     * Setting this replaces MapMarkerState.contextRef. A WeakReference does not keep the context
     * alive.
     */
    var contextRef: WeakReference<Context>?
        get() = MapMarkerState.contextRef
        set(value) {
            MapMarkerState.contextRef = value
        }

    /**
     * The map is nullable, so readers must handle there being none.
     */
    var map: GoogleMap?
        get() = MapMarkerState.googleMap
        set(value) {
            MapMarkerState.googleMap = value
        }

    /**
     * This is the same list object MapMarkerState holds, so adding or removing here changes the
     * shared markers.
     */
    val markers: ArrayList<Marker>
        get() = MapMarkerState.markers

    val clusterManager: ClusterManager<UserMarkerTag>
        get() = MapMarkerState.clusterManager

    /** rendered avatar bitmap per user id */
    val iconCache: HashMap<String, Bitmap>
        get() = MapMarkerState.bitmapCache

    /** the dot icon per interest colour, for markers drawn tiny */
    val interestIcons: LinkedHashMap<Int, BitmapDescriptor>
        get() = MapMarkerState.interestIcons

    /** the background drawn behind each avatar marker (none) */
    val markerBackground: Drawable
        get() = MapMarkerState.blankDrawable

    /** the size a user marker is built at, before clustering resizes it */
    val markerSize: Int
        get() = MapMarkerState.sizeLarge

    /** the zoom of the last clustering pass */
    var lastZoom = 0f

    /** logs each clustering run of the people map */
    val itemListener: (Set<Cluster<UserMarkerTag>>) -> Unit = { clusters ->
        Logger.d("user clusters " + clusters.size)
    }

    /** re-clusters the user markers for the zoom and renders them (animate: show at once) */
    suspend fun updateClusters(zoom: Float, animate: Boolean) {
        // Returns only after runAlgoAndRender finishes, so it must be called from a coroutine.
        runAlgoAndRender(zoom, animate)
    }
}
