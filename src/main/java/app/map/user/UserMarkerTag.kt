package app.map.user

import app.map.cluster.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.User

/**
 * The tag of a user marker on the people map: the user, its id, the size the last clustering pass
 * gave it and its position.
 */
class UserMarkerTag(
    val id: String,
    val user: User?,
    var size: Int?,
    override val latLng: LatLng?
) : ClusterItem
