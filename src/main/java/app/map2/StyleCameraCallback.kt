/*
 * Map-ready callback that styles the map and then moves the camera if an update exists; mode 0
 * calls applyMapStyleFromSettings, and any other mode applies map_night.
 */
package app.map2

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.sytazo.app.libs.utils.applyMapStyleFromSettings
import com.sytazo.app.libs.utils.setMapStyle

internal class StyleCameraCallback(
    private val fragment: MapSettingsSheet,
    private val cameraUpdate: CameraUpdate?,
    private val mode: Int
) : OnMapReadyCallback {
    /**
     * A null cameraUpdate skips the move, leaving the map at its default camera position after
     * styling.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        when (mode) {
            0 -> {
                fragment.requireContext().applyMapStyleFromSettings(googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }

            else -> {
                fragment.requireContext().setMapStyle("map_night", googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }
        }
    }
}
