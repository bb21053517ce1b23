/*
 * Map-ready callback choosing between two fixed styles, map_standard for mode 0 and map_retro
 * otherwise, then moving the camera when an update is present.
 */
package app.map2

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.sytazo.app.libs.utils.setMapStyle

internal class StandardRetroCameraCallback(
    private val fragment: MapSettingsSheet,
    private val cameraUpdate: CameraUpdate?,
    private val mode: Int
) : OnMapReadyCallback {
    /**
     * requireContext throws IllegalStateException if the sheet has detached before the map is
     * ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        when (mode) {
            0 -> {
                fragment.requireContext().setMapStyle("map_standard", googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }

            else -> {
                fragment.requireContext().setMapStyle("map_retro", googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }
        }
    }
}
