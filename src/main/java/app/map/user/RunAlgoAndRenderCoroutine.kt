/*
 * Recomputes clusters for a zoom level, then on the main thread gives each clustered tag a size
 * and sets the icon, z-order and visibility of every marker in MapMarkerState.markers. Sizes are
 * written onto cluster items and read back through each marker's tag, so a size reaches a marker
 * only when both share the same tag object. The whole pass runs under renderLock, so overlapping
 * calls run one after another.
 */
package app.map.user

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.animation.AccelerateInterpolator
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import interests.InterestResources

/** recomputes clusters for the zoom level, sizes user markers by their place in a cluster and renders them on the main thread */
suspend fun runAlgoAndRender(zoomLevel: Float, animate: Boolean) {
    MapMarkerState.renderLock.withLock {
        MapMarkerState.clusters = MapMarkerState.clusterManager.getClusters(zoomLevel)
        withContext(Dispatchers.Main) {
            for (cluster in MapMarkerState.clusters) {
                when (cluster.size) {
                    1 -> {
                        cluster.items.first().size = MapMarkerState.sizeLarge
                    }
                    2 -> {
                        cluster.items.forEach { p -> p.size = MapMarkerState.sizeSmall }
                    }
                    else -> {
                        // With three or more items, the first stays large and the rest become
                        // tiny, e.g. a cluster of 4 gives one large and three tiny markers.
                        cluster.items.forEachIndexed { index, p ->
                            p.size = if (index == 0) MapMarkerState.sizeLarge else MapMarkerState.sizeTiny
                        }
                    }
                }
            }

            // render each marker and animate
            val markers = MapMarkerState.markers
            for (i in markers.indices) {
                val m = markers[i]

                val tag = m.tag as UserMarkerTag

                // update the marker icon n z-index by matching bitmap cache during render
                MapMarkerState.bitmapCache[tag.id]?.let {
                    if (tag.size != MapMarkerState.sizeTiny) {
                        // Throws if the sizing pass never set this tag's size.
                        val scaled = Bitmap.createScaledBitmap(it, tag.size!!, tag.size!!, false)
                        val bm = BitmapDescriptorFactory.fromBitmap(scaled)
                        m.setIcon(bm)
                        m.zIndex = if (tag.size != MapMarkerState.sizeSmall) 1f else .5f
                    } else {
                        m.setIcon(MapMarkerState.interestIcons[InterestResources.colorRes(tag.user!!.interest)])
                        m.zIndex = 0f
                    }
                }

                if (animate) {
                    m.isVisible = true
                    m.alpha = 1f
                } else {
                    // fade in, staggered by marker index
                    ObjectAnimator.ofFloat(m, "alpha", 0f, 1f).apply {
                        duration = 250
                        interpolator = AccelerateInterpolator()
                        addListener(MarkerFadeInListener(m))
                        // Each marker starts 5 ms after the one before, so index 40 begins after
                        // 200 ms.
                        startDelay = i * 5L
                        start()
                    }
                }
            }
        }
    }
}
