/*
 * Binds the discover-place card, whose map, title and hide button all pass taps through
 * setHapticDebouncedClick to the delegate. The map is created and loaded asynchronously. When it
 * is ready, it is styled if the card is still bound, its clicks also reach the delegate, and the
 * camera centres on the current user's location if one is known.
 */
package place

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.R
import com.sytazo.app.libs.utils.MapHelper
import com.sytazo.app.ui.epoxy.controllers.EventSortEpoxyController
import app.di.AppComponent
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.DiscoverPlaceCardBinding
import holder.ComponentHolder as ViewUtils

data class PlaceDiscoverViewHolder(val delegate: EventSortEpoxyController.CampaignAddDelegate) : ViewBindingModel<DiscoverPlaceCardBinding>(R.layout.viewholder_discover_place), OnMapReadyCallback, GoogleMap.OnMapClickListener {
    /**
     * Set in bindBinding and cleared in unbind. onMapReady can arrive after unbind, so it is read
     * null-safely.
     */
    private var binding: DiscoverPlaceCardBinding? = null

    override fun bindBinding(viewBinding: DiscoverPlaceCardBinding) {
        this.binding = viewBinding
        val mapView = viewBinding.viewMap
        mapView.setHapticDebouncedClick(DiscoverPlaceClickHandler(this))
        viewBinding.textViewTitle.setHapticDebouncedClick(DiscoverTitleClickHandler(this))
        viewBinding.buttonHideDiscoverPlace.setHapticDebouncedClick(HideDiscoverHandler(this))
        // The MapView must get onCreate before getMapAsync. Passing null means no saved state is
        // restored.
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val context = binding?.root?.context
        // Styling needs a context, so it is skipped if the card was unbound before the map became
        // ready. The click listener and camera move still apply in that case.
        if (context != null) {
            MapsInitializer.initialize(context)
            MapHelper.applyMapStyleFromSettings(context, googleMap)
            googleMap.getUiSettings().setMapToolbarEnabled(false)
        }
        googleMap.setOnMapClickListener(this)
        
        val currentUser = (ViewUtils.appComponent as AppComponent).getComponentGraph().userManager().currentUser
        val latLng = currentUser?.location?.latLng
        // With no known user location, the camera stays at the map's default position.
        if (latLng != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11.0f))
        }
    }

    override fun onMapClick(latLng: LatLng) {
        this.delegate.onDiscoverPlaceClick()
    }

    override fun unbind(view: View) {
        this.binding = null
    }

    interface DiscoverListener {
        fun hideDiscover()

        fun onDiscoverPlaceClick()
    }
}
