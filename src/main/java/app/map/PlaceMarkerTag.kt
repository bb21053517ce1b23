/*
 * Carries one place's marker data through clustering. Only index is mutable, so a clustering pass
 * can resize a tag without rebuilding it. id always returns placeId.
 */
package app.map

import app.map.cluster.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.place.Place

/**
 * The tag of a place marker: the place and its id, the size (index) the clustering pass gave it,
 * the colour resource of its dot (priority) and its position.
 */
class PlaceMarkerTag(
    val placeId: String,
    val place: Place?,
    var index: Int,
    val priority: Int,
    override val latLng: LatLng?
) : ClusterItem {

    val id: String
        get() = placeId
}
