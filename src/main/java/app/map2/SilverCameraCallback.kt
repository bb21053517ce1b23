/*
 * Map-ready callback that styles the map and then moves the camera if an update exists; mode 0
 * calls applyMapStyleFromSettings and every other mode applies the map_silver style.
 */
package app.map2

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.sytazo.app.libs.utils.applyMapStyleFromSettings
import com.sytazo.app.libs.utils.setMapStyle

internal class SilverCameraCallback(
    private val fragment: MapSettingsSheet,
    private val cameraUpdate: CameraUpdate?,
    private val mode: Int
) : OnMapReadyCallback {
    /**
     * Style is set before moveCamera in both branches, and requireContext throws if the sheet has
     * been detached.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        when (mode) {
            0 -> {
                fragment.requireContext().applyMapStyleFromSettings(googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }

            else -> {
                fragment.requireContext().setMapStyle("map_silver", googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }
        }
    }
}
