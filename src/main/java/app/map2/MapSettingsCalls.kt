/*
 * Extension aliases that let the map settings sheet reach its binding, base sheet, analytics and
 * marker controller by the names it uses; each one only forwards.
 */
package app.map2

import analytics.Analytics
import android.app.Dialog
import app.map.marker.EventMarkerController
import app.ui.base.BaseBottomSheet
import app.ui.binding.MapStyleBinding
import com.google.android.material.checkbox.MaterialCheckBox
import android.widget.Button

/*
 * The map settings sheet's calls under the names it uses.
 */

internal val MapStyleBinding.buttonSubmit: Button get() = submitButton

internal val MapStyleBinding.checkboxMarkerSolide: MaterialCheckBox get() = checkboxMarkerSolid

internal fun BaseBottomSheet.buildDialog(): Dialog = createDialog()

/**
 * The from value is passed through unchanged and may be null.
 */
internal fun Analytics.logScreenView(name: String, from: String?) = trackScreenViewed(name, from)

/**
 * The marker type and style name reach trackMapStyleChanged unchanged.
 */
internal fun Analytics.logMapSettingsChanged(markerType: Int, mapStyle: String) =
    trackMapStyleChanged(markerType, mapStyle)

/** A forced render shows every marker at once, with no fade-in. */
internal fun EventMarkerController.runAlgoAndRender(forceRender: Boolean) = runAlgoAndRender(animate = forceRender)
