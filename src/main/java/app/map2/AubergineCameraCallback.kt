/*
 * Map-ready callback that styles a GoogleMap and then, if an update was given, moves the camera;
 * mode 0 calls applyMapStyleFromSettings and any other mode applies the fixed map_aubergine style.
 */
package app.map2

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.sytazo.app.libs.utils.applyMapStyleFromSettings
import com.sytazo.app.libs.utils.setMapStyle

internal class AubergineCameraCallback(
    private val fragment: MapSettingsSheet,
    private val cameraUpdate: CameraUpdate?,
    private val mode: Int
) : OnMapReadyCallback {
    /**
     * requireContext throws IllegalStateException if the sheet is no longer attached when the map
     * reports ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        when (mode) {
            0 -> {
                fragment.requireContext().applyMapStyleFromSettings(googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }

            else -> {
                fragment.requireContext().setMapStyle("map_aubergine", googleMap)
                cameraUpdate?.let { googleMap.moveCamera(it) }
            }
        }
    }
}
