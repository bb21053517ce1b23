/*
 * Clustering item for a place. The clustering library reads its fixed position through
 * getPosition, while index can change or be null.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.place.Place
import com.google.maps.android.clustering.ClusterItem

class PlaceMarker(
    val placeId: String,
    val place: Place,
    var index: Int?,
    val priority: Int,
    private val position: LatLng
) : ClusterItem {


    override fun getPosition(): LatLng {
        return position
    }

}
