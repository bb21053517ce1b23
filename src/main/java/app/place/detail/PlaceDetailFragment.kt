/*
 * Bottom sheet that shows one place's address, website, phone number, weekly opening hours and a
 * small map. The place comes from the activity-scoped view model's viewState LiveData. Each
 * emission with a place logs an analytics event, shows or hides the rows, fills them and redraws
 * the map. The GoogleMap arrives separately through onMapReady, so updateMap is called from both
 * paths and does nothing until both the map and the place are present. Taps copy the address to
 * the clipboard, open the Google Maps app at the place, or dismiss the sheet.
 */
package app.place.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet
import app.ui.binding.LocationBottomSheetBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.libs.utils.MapHelper
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel
import extensions.formatTime
import app.util.setVisible
import app.util.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlaceDetailFragment : BaseBottomSheet(), OnMapReadyCallback {

    /**
     * Built with the app component's factory and scoped to the hosting activity, so the view model
     * is shared with other fragments of that activity. It is created on first access, which
     * happens in onViewCreated.
     */
    private val viewModel: PlaceDetailViewModel.ViewModel by lazy {
        activity?.application.let { application ->
            ViewModelProvider(
                requireActivity(),
                (application as CkApplication).component.viewModelFactory()
            ).get(PlaceDetailViewModel.ViewModel::class.java)
        }
    }

    /**
     * Latest place from the view state, read by the click handlers and updateMap. It is null until
     * the view state delivers one.
     */
    var place: Place? = null
    /**
     * Set in onMapReady. While it is null, updateMap returns without drawing.
     */
    var map: GoogleMap? = null
    /**
     * Assigned in onCreateView. BottomSheetCloseButtonCallback and every handler below read it, so
     * none may run before the view exists.
     */
    lateinit var binding: LocationBottomSheetBinding

    companion object {
        const val DEFAULT_VALUE = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without attaching it to the container, as onCreateView requires,
        // and then wrapped in its binding.
        this.binding = LocationBottomSheetBinding.bind(
            inflater.inflate(R.layout.bottomsheet_place_detail_info, container, false)
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the close button's visibility to the sheet state from now on.
        this.bottomSheetBehavior().addBottomSheetCallback(BottomSheetCloseButtonCallback(this))

        binding.imageViewCloseBottomSheet.setHapticDebouncedClick {
            this.dismiss()
        }

        binding.containerAddresse.setHapticDebouncedClick {
            val clipBoard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever address the current place has at tap time, not the address when the
            // view was built.
            val clip = ClipData.newPlainText("", place?.location?.address)
            clipBoard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), getString(R.string.place_adresse_copy), Toast.LENGTH_SHORT).show()
        }

        binding.buttonGoogleMap.setHapticDebouncedClick {
            // Centres the map at the coordinates, zoom 12, with the same coordinates as the search
            // query so a pin is dropped. For example, 48.1 and 11.5 give
            // geo:48.1,11.5?z=12&q=48.1,11.5.
            val uri: Uri = Uri.parse("geo:${place?.location?.latitude},${place?.location?.longitude}?z=12&q=${place?.location?.latitude},${place?.location?.longitude}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            // Because the intent is limited to the Maps package, this check makes the tap do
            // nothing when that app cannot handle it, instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                requireActivity().startActivity(intent)
            }
        }

        // A MapView must receive onCreate before it draws. Passing null restores no saved map
        // state.
        binding.viewMap.onCreate(null)
        binding.viewMap.apply {
            // The fragment itself is the callback, so the map arrives in onMapReady.
            getMapAsync(this@PlaceDetailFragment)
        }

        viewModel.outputs
            .viewState()
            .observe(this) { viewState ->
                place = viewState.place

                // When the state carries no place, nothing on screen changes and the earlier
                // values stay.
                place?.let { place ->
                    viewModel.environment.analytics().trackEvent(
                        "place_info",
                        null,
                        place.id
                    )

                    // Adds a marker each time it draws, so it runs again on every emission once
                    // the map is ready.
                    updateMap()

                    // Rows are shown only for values that are present. The texts below are set
                    // only for non-null values, so a hidden row keeps its previous text.
                    binding.containerAddresse.setVisible(place.location
                        .address != null)
                    binding.containerWebsite.setVisible(place.websiteUri != null)
                    binding.containerPhoneNumber.setVisible(place.internationalPhoneNumber != null)
                    binding.containerOpeningHours.setVisible(place.regularOpeningHours != null)

                    place.location.address?.let {
                        binding.textViewAddress.text = it
                    }

                    place.websiteUri?.let {
                        binding.textViewWeb.text = it
                    }

                    place.internationalPhoneNumber?.let {
                        binding.textViewPhoneNumber.text = it
                    }

                    place.regularOpeningHours?.let { regularOpeningHours ->

                        val date = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                        // is24h picks the format formatTime applies to both ends of every period.
                        val is24h = !date.contains("a", true)

                        // Days run 0 to 6. A period is listed under the day it opens, so one that
                        // closes after midnight appears only on its opening day.
                        for (day in 0..6) {
                            val periods = regularOpeningHours.periods
                                .filter { it.open.day == day }

                            val hours = periods.mapIndexed { i, period ->
                                "${period.open.formatTime(is24h)} - ${period.close.formatTime(is24h)}"
                            }

                            // Day 0 is Sunday, 6 is Saturday.
                            val (hoursTextViewInitial, hoursTextViewClose) = when (day) {
                                0 -> Pair(
                                    binding.textViewSundayHours1,
                                    binding.textViewSundayHours2
                                )
                                1 -> Pair(
                                    binding.textViewMondayHours1,
                                    binding.textViewMondayHours2
                                )
                                2 -> Pair(
                                    binding.textViewTuesdayHours1,
                                    binding.textViewTuesdayHours2
                                )
                                3 -> Pair(
                                    binding.textViewWednesdayHours1,
                                    binding.textViewWednesdayHours2
                                )
                                4 -> Pair(
                                    binding.textViewThursdayHours1,
                                    binding.textViewThursdayHours2
                                )
                                5 -> Pair(
                                    binding.textViewFridayHours1,
                                    binding.textViewFridayHours2
                                )
                                6 -> Pair(
                                    binding.textViewSaturdayHours1,
                                    binding.textViewSaturdayHours2
                                )
                                else -> throw IllegalArgumentException("Invalid day: $day")
                            }

                            // No period for a day marks it closed in red and hides the second
                            // line.
                            if (hours.isEmpty()) {
                                hoursTextViewInitial.text = getString(R.string.close)
                                hoursTextViewInitial.setTextColor(
                                    resources.getColor(
                                        R.color.flag_red,
                                        null
                                    )
                                )
                                hoursTextViewClose.setVisible(false)
                            } else {
                                // The first period goes on the first line and the second, if any,
                                // on the second line. Periods beyond two are not shown. With a
                                // single period, the second line keeps its earlier visibility and
                                // text.
                                hoursTextViewInitial.text = hours.first()
                                if (hours.size > 1) {
                                    hoursTextViewClose.show()
                                    hoursTextViewClose.text = hours[1]
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Draws only when both map and place are set. Whichever of onMapReady and the view-state
     * observer runs last does the drawing.
     */
    fun updateMap() {
        val googleMap = this.map ?: return
        val place = this.place ?: return

        // Skips places whose location reports no coordinate.
        if (place.location?.hasLocationCoordinate() == false) return

        val location = LocationUtils.toLatLng(place.location)
        googleMap.run {
            MapHelper.applyMapStyle(requireContext(), this)
            uiSettings.isMapToolbarEnabled = true
            // Zoom 14 is closer than the 12 used for the external Maps link.
            moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14.0f))
            addMarker(MarkerOptions().position(location))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Initializes the Maps SDK before storing the map. Then the map is drawn at once if a
        // place has already arrived.
        MapsInitializer.initialize(requireActivity())
        this.map = googleMap
        updateMap()
    }
}
