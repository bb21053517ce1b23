package app.map.marker

import app.map.cluster.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Event

/**
 * The tag of an event marker: the event, its id, the size the last clustering pass gave it
 * (null until then) and its position.
 */
class EventMarkerTag(
    val id: String,
    val event: Event?,
    var size: Int?,
    override val latLng: LatLng?
) : ClusterItem {

    /** the key of the marker's bitmap in EventMarkerController.iconBitmaps (cached per event) */
    val interestKey: String
        get() = id
}
