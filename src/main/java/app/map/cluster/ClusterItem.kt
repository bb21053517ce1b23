/*
 * The single property the cluster manager reads from a marker tag.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng

/**
 * A marker tag that the cluster manager can group: its position on the map (null positions are
 * never clustered).
 */
interface ClusterItem {
    val latLng: LatLng?
}
