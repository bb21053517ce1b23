/*
 * Bottom sheet where the user picks a marker type and a map style, held in a MapSetting read from
 * shared preferences and written back only on submit. onViewCreated fills two checkbox lists,
 * where the list position is the stored markerType or a style's slot. It then binds each checkbox
 * to update mapSetting and re-check its group, and posts a delayed preview runnable. Last, it
 * checks the boxes that match the current settings. Submit saves, reloads marker icons, forces a
 * marker re-render, posts MapSettingsChangedEvent, logs analytics and dismisses.
 */
package app.map2

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.sytazo.app.R
import com.sytazo.app.models.MapSetting
import app.di.AppComponent
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.map.marker.EventMarkerController
import app.ui.base.BaseBottomSheet
import app.ui.binding.MapStyleBinding
import holder.ComponentHolder as ViewUtils
import app.viewstate.MapSettingsChangedEvent
import tasks.UpdateCameraRunnable

class MapSettingsSheet : BaseBottomSheet() {
    /**
     * Null until onViewCreated reads it; while null, the click handlers change nothing, and
     * submit's !! throws.
     */
    private var mapSetting: MapSetting? = null
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MapStyleBinding
    /**
     * Position 0, 1 or 2 equals the markerType value that the matching checkbox stores.
     */
    private val markerCheckBoxes: ArrayList<CheckBox> = ArrayList()
    /**
     * Positions 0 to 5 match the style indices used by the click handlers and the when mapping at
     * the end of onViewCreated.
     */
    private val styleCheckBoxes: ArrayList<CheckBox> = ArrayList()

    /**
     * Acts like a radio group: only the box at index is checked, so setStyleChecked(3) leaves only
     * Aubergine ticked, and an index outside 0 to 5 clears every box.
     */
    fun setStyleChecked(index: Int) {
        styleCheckBoxes.forEachIndexed { i, checkbox -> checkbox.isChecked = (i == index) }
    }

    /**
     * Same single-choice rule for markers; index 1 ticks only the white-border box, and an
     * out-of-range index unchecks all three.
     */
    fun setMarkerChecked(index: Int) {
        markerCheckBoxes.forEachIndexed { i, checkbox -> checkbox.isChecked = (i == index) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = buildDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        binding = MapStyleBinding.bind(inflater.inflate(R.layout.bottomsheet_map_setting, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapSetting = (ViewUtils.appComponent as AppComponent).dependencies().sharedPref().mapSetting
        (ViewUtils.appComponent as AppComponent).dependencies().analytics().logScreenView("map_settings", null)

        // The order of these add calls fixes the index-to-markerType mapping that setMarkerChecked
        // relies on.
        markerCheckBoxes.apply {
            add(0, binding.checkboxMarkerSolide)
            add(1, binding.checkboxMarkerBorderWhite)
            add(2, binding.checkboxMarkerBorderColor)
        }

        styleCheckBoxes.apply {
            add(0, binding.checkboxDefault)
            add(1, binding.checkboxSombre)
            add(2, binding.checkboxNight)
            add(3, binding.checkboxAubergine)
            add(4, binding.checkboxSilver)
            add(5, binding.checkboxRetro)
        }

        binding.run {
            // Each handler first records the choice in mapSetting, then updates the checks so that
            // only one box in the group stays ticked.
            checkboxMarkerSolide.setClickAction {
                mapSetting?.markerType = 0
                setMarkerChecked(0)
            }
            checkboxMarkerBorderWhite.setClickAction {
                mapSetting?.markerType = 1
                setMarkerChecked(1)
            }
            checkboxMarkerBorderColor.setClickAction {
                mapSetting?.markerType = 2
                setMarkerChecked(2)
            }

            // Style keys are stored as strings; the when mapping below must use the same
            // string-to-index pairs.
            checkboxDefault.setClickAction {
                mapSetting?.mapStyle = "map_standard"
                setStyleChecked(0)
            }
            checkboxSombre.setClickAction {
                mapSetting?.mapStyle = "map_dark"
                setStyleChecked(1)
            }
            checkboxNight.setClickAction {
                mapSetting?.mapStyle = "map_night"
                setStyleChecked(2)
            }
            checkboxAubergine.setClickAction {
                mapSetting?.mapStyle = "map_aubergine"
                setStyleChecked(3)
            }
            checkboxSilver.setClickAction {
                mapSetting?.mapStyle = "map_silver"
                setStyleChecked(4)
            }
            checkboxRetro.setClickAction {
                mapSetting?.mapStyle = "map_retro"
                setStyleChecked(5)
            }

            // Order matters: the setting is saved and the icons are reloaded for the new
            // markerType before the forced render, so the redraw uses the chosen icons.
            buttonSubmit.setHapticDebouncedClick {
                (ViewUtils.appComponent as AppComponent).dependencies().sharedPref().mapSetting = mapSetting
                val newMarkerType = mapSetting!!.markerType
                EventMarkerController.loadInterestIcons(newMarkerType)
                // forceRender true makes the markers redraw even if the positions did not change.
                EventMarkerController.runAlgoAndRender(forceRender = true)
                (ViewUtils.appComponent as AppComponent).dependencies().eventBus().post(MapSettingsChangedEvent())
                (ViewUtils.appComponent as AppComponent).dependencies().analytics().logMapSettingsChanged(mapSetting!!.markerType, mapSetting!!.mapStyle)
                // The sheet closes only after saving and notifying, so a cancelled sheet leaves
                // the stored setting unchanged by this method.
                dismiss()
            }
        }

        // Run the delayed preview setup, centred on the user's location when it is known
        val latLng = (ViewUtils.appComponent as AppComponent).dependencies().userSession().user?.location?.latLng
        // Zoom 10 centred on the user's location; with no known location the update is null and no
        // camera position is passed on.
        val update: CameraUpdate? = if (latLng != null) CameraUpdateFactory.newLatLngZoom(latLng, 10f) else null
        // Runs on the main looper 200 ms later, with the binding, this sheet and the optional
        // camera update.
        Handler(Looper.getMainLooper()).postDelayed(
            UpdateCameraRunnable(6, binding, this, update),
            200
        )

        // Check the boxes matching the current settings
        mapSetting?.let {
            // A stored markerType outside 0 to 2 leaves every marker box unchecked.
            setMarkerChecked(it.markerType)
            // No else branch: an unrecognised style string leaves all six style boxes unchecked.
            when (it.mapStyle) {
                "map_aubergine" -> setStyleChecked(3)
                "map_standard" -> setStyleChecked(0)
                "map_dark" -> setStyleChecked(1)
                "map_silver" -> setStyleChecked(4)
                "map_night" -> setStyleChecked(2)
                "map_retro" -> setStyleChecked(5)
            }
        }
    }
}
