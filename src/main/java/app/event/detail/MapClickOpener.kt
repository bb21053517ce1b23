/*
 * Opens the event's meeting point, or else its location, in the Google Maps app when the embedded
 * map is tapped.
 */
package app.event.detail

import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class MapClickOpener(private val model: EventDescriptionViewHolderModel) : GoogleMap.OnMapClickListener {

    /**
     * The tapped coordinates are ignored, and the URI always uses the event's own point. A null
     * latitude or longitude is written as the text "null".
     */
    override fun onMapClick(lng: LatLng) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        val gmmIntentUri: Uri
        with(model) {
            if (event.meetingPoint != null) {
                val lat = event.meetingPoint?.latitude
                val lon = event.meetingPoint?.longitude
                gmmIntentUri = Uri.parse("geo:$lat,$lon?z=12&q=${event.meetingPoint?.latitude},${event.meetingPoint?.longitude}")
            } else {
                val lat = event.location?.latitude
                val lon = event.location?.longitude
                gmmIntentUri = Uri.parse("geo:$lat,$lon?z=12&q=${event.location?.latitude},${event.location?.longitude}")
            }
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricting the intent to this package means no other map app is offered.
            mapIntent.setPackage("com.google.android.apps.maps")
            // Attempt to start an activity that can handle the Intent
            if (mapIntent.resolveActivity(parent.packageManager) != null) {
                parent.startActivity(mapIntent)
            }
        }
    }
}
