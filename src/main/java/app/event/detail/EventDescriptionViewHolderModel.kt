/*
 * Binds an event's description row: the description text, an online link, an optional linked place
 * with a photo carousel, type chips, distance and promotion badge, and for default-type events a
 * map of the meeting point or event location. bindBinding sets visibility from the event type,
 * fills the place block, then picks a location and passes it to bindLocation, which stores it in
 * selectedLocation and requests the map. The map arrives later through onMapReady, and updateMap
 * draws only once both selectedLocation and map are set. Map and carousel clicks go through
 * MapClickOpener and PlaceCarouselClickListener, which read this model's event and parent.
 */
package app.event.detail

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import carousel.CarouselSnapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.carousel.CarouselLayoutManager
import com.sytazo.app.R
import app.di.AppComponent
import app.gradient.PlaceViews
import app.gradient.setHapticDebouncedClick
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.libs.utils.MapHelper
import com.sytazo.app.libs.utils.lazyString
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import app.ui.base.ViewBindingModel
import app.ui.binding.PlaceDetailsBinding
import com.sytazo.app.ui.place.PlaceCarouselAdapter
import com.sytazo.app.ui.place.PlaceTypeAdapter
import com.sytazo.app.ui.place.detail.PlaceDetailActivity
import holder.appComponent
import app.util.setVisible
import app.util.show

data class EventDescriptionViewHolderModel(val event: Event, val fromCreate: Boolean, val refresh: Int, val parent: Activity) :
    ViewBindingModel<PlaceDetailsBinding>(R.layout.viewholder_event_description), OnMapReadyCallback {

    private val whereText by lazyString(R.string.event_create_where, parent, this)
    private val placeSpotText by lazyString(R.string.place_spot, parent, this)
    private val meetingPointText by lazyString(R.string.event_create_meeting_point, parent, this)
    /**
     * Location chosen by bindLocation; updateMap reads it once the map is ready.
     */
    private var selectedLocation: Location? = null
    /**
     * Null until onMapReady runs, so updateMap returns early before then.
     */
    private var map: GoogleMap? = null

    override fun bindBinding(binding: PlaceDetailsBinding) {
        // Online events hide the map, the location label and the meeting point text.
        val isVirtual = event.type == "online"

        with(binding) {
            viewMap.visibility = if (isVirtual) View.GONE else View.VISIBLE
            locationLabel.visibility = if (isVirtual) View.GONE else View.VISIBLE
            textViewMeetingPoint.visibility = if (isVirtual) View.GONE else View.VISIBLE
            textViewPreviewDetails.text = event.description

            with(textViewLink) {
                // A link is shown for online events and for any event with a non-empty link; the
                // text is replaced only when link is non-null.
                val isOnline = event.type == "online" || event.link.isNullOrEmpty().not()
                if (isOnline) {
                    textViewLinkTitle.visibility = View.VISIBLE
                    visibility = View.VISIBLE
                    event.link?.let {
                        text = it
                    }
                } else {
                    textViewLinkTitle.visibility = View.GONE
                    visibility = View.GONE
                }
            }

            setVisible(containerPlace, event.place != null)
            event.place?.let { place ->
                show(mapView)

                val carouselAdapter = PlaceCarouselAdapter(PlaceCarouselClickListener(this@EventDescriptionViewHolderModel))
                val carouselLayoutManager = CarouselLayoutManager()
                with(recyclerView) {
                    layoutManager = carouselLayoutManager
                    setController(carouselAdapter)
                    // The onFlingListener check keeps a second snapper from being attached when
                    // the same RecyclerView is bound again.
                    if (onFlingListener == null) {
                        CarouselSnapper().attachToRecyclerView(this)
                    }
                }

                val chipAdapter = PlaceTypeAdapter(source = "activity")
                with(recyclerViewchip) {
                    setController(chipAdapter)
                    // The chips are laid out in place.spanForType horizontal rows.
                    layoutManager = StaggeredGridLayoutManager(place.spanForType, StaggeredGridLayoutManager.HORIZONTAL)
                    chipAdapter.place = place
                }

                place.photos?.let { inputPhotos ->
                    carouselAdapter.setPhotos(inputPhotos, place)
                }
                // containerPicture is visible only when place.photos is null or empty, while the
                // carousel gets photos only when the list is non-null.
                setVisible(containerPicture, (place.photos.isNullOrEmpty()))
                PlaceViews.bindPlaceImage(imageViewBanner, place)

                val userLocation = (appComponent as AppComponent).componentGraph().useCase().currentState().user

                // Distance from the user to the place, 0 when either side has no coordinates
                place.calculatedDistance = userLocation?.location?.let { location ->
                    if (location.hasLocationCoordinate() && place.location.hasLocationCoordinate()) {
                        // The !! operands rely on hasLocationCoordinate having returned true for
                        // both sides; for example, a user location without coordinates gives null
                        // here and then 0.
                        LocationUtils.distanceMeters(location.latitude!!, location.longitude!!, place.location.latitude!!, place.location.longitude!!)
                    } else {
                        null
                    }
                } ?: 0
                PlaceViews.bindDistanceText(textViewplaceName, place)

                textViewLocation.text = place.location.address

                setVisible(badgeUserChoice, place.promoted)
                PlaceViews.bindPromotedText(textViewPromotedText, place)

                // Tapping the row or the chip list opens the place detail screen with source
                // "activity".
                root.setHapticDebouncedClick {
                    PlaceDetailActivity.PlaceDetailLauncher.start(parent, "activity", place.id)
                }

                recyclerViewchip.setHapticDebouncedClick {
                    PlaceDetailActivity.PlaceDetailLauncher.start(parent, "activity", place.id)
                }
            }

            // Below API 26, or when the event's location may not be seen, the link, labels and map
            // are all hidden, which overrides the visibility set above.
            if (Build.VERSION.SDK_INT >= 26 && event.isAllowedToSeeLocation()) {
                // Only default-type events bind a location. The meeting point takes precedence
                // over event.location, and a linked place only changes the label.
                if (event.type == "default") {
                    if (event.place == null) {
                        if (event.meetingPoint != null) {
                            bindLocation(event.meetingPoint!!, true, this)
                        } else {
                            bindLocation(event.location!!, false, this)
                        }
                    } else {
                        locationLabel.text = placeSpotText
                    }
                }
            } else {
                textViewLinkTitle.visibility = View.GONE
                textViewLink.visibility = View.GONE
                locationLabel.visibility = View.GONE
                textViewMeetingPoint.visibility = View.GONE
                mapView.visibility = View.GONE
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored before updateMap so that its null check passes.
        MapsInitializer.initialize(parent)
        map = googleMap
        updateMap()
    }

    override fun toString(): String {
        return "EventDescriptionViewHolderModel(event=$event, fromCreate=$fromCreate, refresh=$refresh, parent=$parent)"
    }

    /**
     * Combines the four constructor values with multiplier 31, so two models that differ only by
     * refresh 1 and 2 get hashes 31 apart; selectedLocation and map are left out.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + (if (fromCreate) 1 else 0)
        result = 31 * result + refresh
        result = 31 * result + parent.hashCode()
        return result
    }

    private fun bindLocation(location: Location, isMeetingPoint: Boolean, binding: PlaceDetailsBinding) {
        if (isMeetingPoint) {
            binding.locationLabel.text = meetingPointText
            binding.textViewMeetingPoint.text = location.locationName
            binding.textViewMeetingPoint.visibility = View.VISIBLE
        } else {
            binding.locationLabel.text = whereText
            binding.textViewMeetingPoint.visibility = View.GONE
        }
        // selectedLocation is set before getMapAsync, so it is already there when onMapReady calls
        // updateMap.
        selectedLocation = location
        // When viewMap is null, updateMap runs directly and draws only if a map was already
        // delivered.
        binding.viewMap?.apply {
            onCreate(null)
            getMapAsync(this@EventDescriptionViewHolderModel)
        } ?: updateMap()
    }

    private fun updateMap() {
        map ?: return
        // Returns without drawing when there is no location or either coordinate is null.
        val location = selectedLocation ?: return
        if (location.latitude == null || location.longitude == null) return
        val latLng = LocationUtils.toLatLng(location)

        map?.apply {
            MapHelper.applyMapStyleFromSettings(parent, this)
            setOnMapClickListener(MapClickOpener(this@EventDescriptionViewHolderModel))
            // Centers at zoom 10 on the chosen location, then adds one marker there.
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
            val marker = MarkerOptions().position(latLng)
            addMarker(marker)
        }
    }
}
