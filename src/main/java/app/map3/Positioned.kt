package app.map3

import com.google.android.gms.maps.model.LatLng

/**
 * Contract for anything located on the map by a LatLng coordinate.
 */
interface Positioned {
    /** The item's geographic position. */
    val position: LatLng
}
