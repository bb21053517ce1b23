/*
 * Plain container for a cluster's anchor position and its tags. size follows the live item list,
 * including tags added after the cluster is built.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng

/**
 * One group of marker tags close together on screen at the zoom it was built for. The first item
 * is the one the group grew from; the render passes keep it large and shrink the others.
 */
class Cluster<T : ClusterItem>(val position: LatLng, val items: MutableList<T> = ArrayList()) {

    val size: Int
        get() = items.size
}
