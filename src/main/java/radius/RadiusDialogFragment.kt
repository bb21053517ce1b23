/*
 * Lets the user pick a whole-kilometre search radius. View setup reads the bounds and the saved
 * filter through the view model's environment, and the slider mirrors its value into the label.
 * apply writes the radius to shared preferences and asks MainActivity's map view model to redraw.
 * The binding lives only between onCreateView and onDestroyView.
 */
package radius

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import app.ui.binding.SliderDialogBinding
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.ui.map.RadiusBottomSheetViewModel
import kotlin.math.roundToInt

/**
 * The map's search radius sheet: a slider between the remote config's min_search_radius and
 * max_search_radius (km), starting at the saved filter's radius. Apply saves the radius in the
 * event filter (the map reloads its events) and redraws the search circle around the map's centre.
 */
class RadiusDialogFragment : BaseBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     */
    private var binding: SliderDialogBinding? = null

    /**
     * Created on first use with the app component's factory; that first use must come after the
     * fragment is attached.
     */
    private val viewModel: RadiusBottomSheetViewModel by lazy {
        ViewModelProvider(this, (requireActivity().application as CkApplication).appComponent.viewModelFactory())
            .get(RadiusBottomSheetViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_radius, container, false)
        binding = SliderDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read into a local so the listeners below capture this view's binding.
        val binding = binding ?: return
        val environment = viewModel.environment
        val min = environment.appConfig().getMinSearchRadius()
        // Slider needs valueFrom below valueTo, so with min 5 and max 5 in the config, max becomes
        // 6.
        val max = environment.appConfig().getMaxSearchRadius().coerceAtLeast(min + 1)
        // Without a saved filter, a default FilterEvent supplies the starting radius.
        val filter = environment.sharedPref().eventFilter ?: FilterEvent()
        binding.slider1.valueFrom = min.toFloat()
        binding.slider1.valueTo = max.toFloat()
        // With a step of 1, every value must be a whole number of steps from valueFrom, which an
        // integer radius keeps.
        binding.slider1.stepSize = 1f
        // Slider rejects values outside its range, so the saved radius is clamped first; for
        // example, 150 with a max of 100 becomes 100.
        binding.slider1.value = filter.radius.coerceIn(min, max).toFloat()
        showValue(binding.slider1.value.roundToInt())
        // Slider values are floats, and rounding gives whole kilometres for both the label and
        // apply.
        binding.slider1.addOnChangeListener { _, value, _ -> showValue(value.roundToInt()) }
        view.findViewById<Button>(R.id.buttonApply).setOnClickListener {
            apply(binding.slider1.value.roundToInt())
        }
    }

    private fun showValue(km: Int) {
        binding?.value1?.text = getString(R.string.radius_value, km)
    }

    /** saves the radius in the filter and redraws the map's search circle around its centre */
    fun apply(km: Int) {
        val environment = viewModel.environment
        val sharedPref = environment.sharedPref()
        // Read again here, so the radius is merged into the latest saved filter, or into a default
        // one if none is saved.
        val filter = sharedPref.eventFilter ?: FilterEvent()
        filter.radius = km
        // The radius is saved on its own and again inside the whole filter.
        sharedPref.setRadiusToFilter(km)
        sharedPref.setEventFiler(filter)
        val activity = activity as? MainActivity
        val user = viewModel.currentUser
        // The circle's centre is the camera target, not the user's location.
        val centre = activity?.googleMap?.cameraPosition?.target
        // Without MainActivity, a map or a current user, the radius is still saved but no redraw
        // is posted.
        if (activity != null && user != null && centre != null) {
            // postValue hands the value to the main thread, where observers get it later.
            activity.mapViewModel.radiusUpdated.postValue(Triple(user, centre, filter))
        }
        // Dismissed in every case, whether or not a redraw was posted.
        dismiss()
    }

    override fun onDestroyView() {
        // Drops the views while the fragment itself may live on.
        binding = null
        super.onDestroyView()
    }
}
