/*
 * A delayed Runnable that prepares nine MapView previews in the map settings sheet. Each preview
 * gets its own OnMapReadyCallback carrying the sheet and the optional camera update.
 */
package tasks

import app.map2.AubergineCameraCallback
import app.map2.DarkCameraCallback
import app.map2.MapSettingsSheet
import app.map2.SilverCameraCallback
import app.map2.StandardRetroCameraCallback
import app.map2.StyleCameraCallback
import app.ui.binding.MapStyleBinding
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.MapView

/**
 * The map settings sheet's delayed preview step (kind 6): every preview map is created and styled
 * (the style previews with their own style, the marker previews with the saved one) and moved to
 * [update] when given.
 */
class UpdateCameraRunnable(
    private val kind: Int,
    private val binding: MapStyleBinding,
    private val sheet: MapSettingsSheet,
    private val update: CameraUpdate?
) : Runnable {

    override fun run() {
        // The sheet may be gone by the time the delayed step runs.
        if (!sheet.isAdded) return
        // Several callback classes serve two previews each, told apart only by the integer passed;
        // what that integer selects is up to the callback.
        binding.run {
            preview(mapStandard, StandardRetroCameraCallback(sheet, update, 0))
            preview(mapSombre, DarkCameraCallback(sheet, update))
            preview(mapNight, StyleCameraCallback(sheet, update, 1))
            preview(mapAubergine, AubergineCameraCallback(sheet, update, 1))
            preview(mapSilver, SilverCameraCallback(sheet, update, 1))
            preview(mapRetro, StandardRetroCameraCallback(sheet, update, 1))
            preview(mapMarkerSolid, StyleCameraCallback(sheet, update, 0))
            preview(mapMarkerBorderWhite, AubergineCameraCallback(sheet, update, 0))
            preview(mapMarkerBorderColor, SilverCameraCallback(sheet, update, 0))
        }
    }

    private fun preview(map: MapView?, callback: com.google.android.gms.maps.OnMapReadyCallback) {
        // A preview missing from the binding is skipped instead of failing.
        map ?: return
        // A MapView must get onCreate before getMapAsync; null means there is no saved state to
        // restore.
        map.onCreate(null)
        // The callback runs on the main thread once the map is ready.
        map.getMapAsync(callback)
    }
}
