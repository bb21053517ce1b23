/*
 * Map-ready callback that always applies the map_dark style and then jumps the camera, without
 * animation, only when a non-null update was supplied.
 */
package app.map2

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.sytazo.app.libs.utils.setMapStyle

internal class DarkCameraCallback(
    private val fragment: MapSettingsSheet,
    private val cameraUpdate: CameraUpdate?
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.requireContext().setMapStyle("map_dark", googleMap)
        cameraUpdate?.let { googleMap.moveCamera(it) }
    }
}
