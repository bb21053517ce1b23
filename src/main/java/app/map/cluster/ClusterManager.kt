/*
 * Clusters marker tags greedily, in insertion order, on a Web Mercator pixel grid. getClusters
 * projects every tag that has a position, starts a cluster from each free tag and pulls in the
 * later free tags near it. addItem, clearItems and getClusters are synchronized on the manager, so
 * a run never sees a list that is only half changed.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/**
 * Groups marker tags that would overlap on screen at a zoom level, without a map: positions are
 * projected to world pixels (256 px tiles, 2^zoom tiles wide) and, in the order the tags were
 * added, each tag not yet grouped starts a cluster that takes every other free tag within
 * [minClusterSize] pixels of it.
 */
class ClusterManager<T : ClusterItem> {

    private val items = ArrayList<T>()

    /** the distance in screen pixels under which two tags fall into one cluster */
    var minClusterSize: Int = 100

    /** told of the clusters of each run */
    var listener: ((Set<Cluster<T>>) -> Unit)? = null

    @Synchronized
    fun addItem(item: T) {
        items.add(item)
    }

    @Synchronized
    fun clearItems() {
        items.clear()
    }

    fun clear() = clearItems()

    /**
     * Returns a fresh mutable copy, so a caller can change it without touching the set given to
     * the listener.
     */
    fun cluster(zoom: Float): MutableSet<Cluster<T>> = LinkedHashSet(getClusters(zoom))

    @Synchronized
    fun getClusters(zoom: Float): Set<Cluster<T>> {
        // Example: zoom 10 gives 256 × 1024 = 262144 pixels across the world.
        val worldSize = 256.0 * 2.0.pow(zoom.toDouble())
        val points = items.filter { it.latLng != null }.map { it to project(it.latLng!!, worldSize) }
        val taken = BooleanArray(points.size)
        val result = LinkedHashSet<Cluster<T>>()
        val limit = minClusterSize.toDouble()
        for (i in points.indices) {
            if (taken[i]) continue
            taken[i] = true
            val (item, p) = points[i]
            // The cluster sits at the seed tag's position, not at an average of its members.
            val cluster = Cluster(item.latLng!!, mutableListOf(item))
            for (j in i + 1 until points.size) {
                if (taken[j]) continue
                val q = points[j].second
                // Closeness is checked on each axis, which makes a square around the seed, and
                // only against the seed. A tag near a member but not near the seed therefore
                // starts its own cluster. Example on the equator at zoom 10: longitudes 0 and 0.1
                // are 72.8 px apart and join, but at zoom 11 they are 145.6 px apart and stay
                // separate.
                if (abs(q.first - p.first) <= limit && abs(q.second - p.second) <= limit) {
                    taken[j] = true
                    cluster.items.add(points[j].first)
                }
            }
            result.add(cluster)
        }
        // The listener runs inside the synchronized run, on the calling thread.
        listener?.invoke(result)
        return result
    }

    private fun project(latLng: LatLng, worldSize: Double): Pair<Double, Double> {
        // Longitude −180 maps to x 0, longitude 0 to the middle, and longitude 180 to worldSize.
        val x = (latLng.longitude / 360.0 + 0.5) * worldSize
        // Clamping the sine keeps the logarithm finite near the poles. Latitude 0 gives siny 0,
        // which puts y at the middle of the world.
        val siny = sin(latLng.latitude * PI / 180.0).coerceIn(-0.9999, 0.9999)
        val y = (0.5 - ln((1 + siny) / (1 - siny)) / (4 * PI)) * worldSize
        return x to y
    }
}
