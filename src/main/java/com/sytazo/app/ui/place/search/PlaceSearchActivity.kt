/*
 * Runs a map-based place search screen: a Google map, a search field with an animated results
 * list, an "around me" bottom sheet and a place-card sheet. View model outputs feed the adapters
 * and the marker controller, and marker clicks fill the card sheet and recenter the camera. Each
 * camera idle pushes the map into mapIdleSubject, which feeds two debounced pipelines: one shows
 * or hides buttonSearch when the zoom or center has moved far enough, the other selects the marker
 * nearest the camera target. googleMap stays null until onMapReady, and the last zoom and bounds
 * are kept in shared MapHelper fields.
 */
package com.sytazo.app.ui.place.search

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import autodispose2.AutoDispose

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.sytazo.app.R
import com.sytazo.app.WindowInsetsListener
import app.map.PlaceMarkerController
import com.sytazo.app.libs.map.place.PlaceMarkerTag
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.libs.utils.MapHelper
import com.sytazo.app.libs.utils.lazyDimen
import com.sytazo.app.libs.utils.scaleIn
import app.ui.base.BaseActivity
import com.sytazo.app.ui.place.PlaceCarouselAdapter
import com.sytazo.app.ui.place.PlaceTypeAdapter
import com.sytazo.app.ui.place.detail.PlaceDetailActivity

import app.gradient.PlaceViews
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.notify.PermissionUtils
import app.ui.binding.PlaceSearchBinding

import com.sytazo.app.BottomSheetCallback
import listeners.DiscoverClick
import listeners.MapSheetCallback
import listeners.PlaceCardClick
import listeners.PlaceChipClick
import logging.Logger
import snapping.CarouselSnapper
import textevents.TextChangeEvent
import textevents.TextChangeObservable
import app.util.ViewUtils
import viewevents.SearchFocusObservable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@RequiresViewModel(PlaceSearchViewModel.ViewModel::class)
class PlaceSearchActivity : BaseActivity<PlaceSearchViewModel.ViewModel, PlaceSearchBinding>(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Looked up by the "mapFragment" tag before a new one is created, so a recreated activity
     * reuses the restored fragment instead of adding a second map.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Null until onMapReady assigns it; every use in this class goes through a null check except
     * onCameraIdle.
     */
    var googleMap: GoogleMap? = null
    /**
     * Behavior of binding.bottomSheet; the back press and the close button switch it between
     * expanded and collapsed.
     */
    var bottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Behavior of the place-card container; it starts hidden and is expanded only by onMarkerClick
     * when the marker maps to a known place.
     */
    private var placeBottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Half the display height in pixels, for example 1000 on a 2000 px display, used as the
     * initial bottom padding of recyclerViewPlaces.
     */
    private var halfScreenHeight: Int = 0
    /**
     * Starts at 0 and is not reassigned in this class; it is used both as the sheet's peek height
     * and as the list padding in resetBottomSheet.
     */
    var peekHeight: Int = 0
    /**
     * Lazy so that viewModel is only read once the base activity has created it.
     */
    private val searchAdapter by lazy { PlaceSearchAdapter(viewModel.inputs) }
    private val aroundMeAdapter by lazy { PlaceAroundMeAdapter(viewModel.inputs) }
    private val mapController by lazy { PlaceMarkerController(this) }
    private val carouselAdapter by lazy {
        PlaceCarouselAdapter(
            registriesPlaceDetailOpener(this)
        )
    }
    /**
     * Height of one search result row, used to compute the target height of the results list.
     */
    private val itemSize by lazyDimen(this, R.dimen.dim60)
    /**
     * Emits the map on every camera idle; onCreate subscribes two independent pipelines to it.
     */
    private val mapIdleSubject = PublishSubject.create<GoogleMap>()

    override fun inflateBinding(): ViewBinding = PlaceSearchBinding.bind(
        layoutInflater.inflate(R.layout.activity_place_search, null, false)
    )

    /**
     * An expanded sheet is collapsed first, so the activity only finishes on a back press while
     * the sheet is not expanded.
     */
    override fun onBackPressed() {
        if (bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            return
        }
        super.onBackPressed()
    }

    /**
     * The controller learns the new zoom before the pipelines receive the idle event.
     */
    override fun onCameraIdle() {
        mapController.onZoomChanged()
        mapIdleSubject.onNext(googleMap!!)
    }

    override fun onCameraMove() {
    }

    override fun onCameraMoveStarted(p0: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager has already restored the map fragment,
        // so only a missing one is created below.
        if (mapFragment == null) {
            mapFragment =
                supportFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment?
        }

        if (mapFragment == null) {
            // The initial camera is the user's location at zoom 7 when both coordinates are
            // present, and otherwise the LocationUtils France coordinates at zoom 7.
            val googleMapOptions = GoogleMapOptions()
                .compassEnabled(false)
                .useViewLifecycleInFragment(
                    true
                )
                .camera(
                    viewModel.currentUser?.location
                        ?.takeIf { it.latitude != null && it.longitude != null }
                        ?.let { location ->
                            CameraPosition.fromLatLngZoom(location.latLng!!, 7f)
                        } ?: CameraPosition.fromLatLngZoom(
                        LatLng(
                            LocationUtils.FRANCE_LAT.toDouble(),
                            LocationUtils.FRANCE_LONG.toDouble()
                        ), 7f
                    )
                )

            mapFragment = SupportMapFragment.newInstance(googleMapOptions)
            // Added with the same tag that the lookup above searches for.
            supportFragmentManager.beginTransaction().apply {
                add(R.id.mapFragmentContainer, mapFragment!!, "mapFragment")
            }.commit()
        }

        // onMapReady runs once the map is available, and that is where the listeners and googleMap
        // get set.
        mapFragment?.getMapAsync(this)

        viewModel.inputs.triggerScreenView()
        viewModel.errorToast
            .observe(this) {
                showToastIfNotEmpty(it)
            }
        // Each new search state animates the results list from its current measured height to
        // itemSize times the result count over 200 ms. For example, with a 60 px row and 3 results
        // the list grows to 180 px, and an empty result collapses it to 0.
        viewModel.outputs.viewState().observe(this) { result ->
            searchAdapter.setDate(result!!)

            val endValue = itemSize * result.searchPlaceResult.size
            val startValue = binding.recyclerViewSearch.measuredHeight

            ValueAnimator.ofInt(startValue, endValue.toInt())
                .apply {
                    addUpdateListener {
                        // The animated value is an Int boxed as Any, so it is converted through
                        // its string form.
                        binding.recyclerViewSearch.layoutParams.height =
                            it.animatedValue.toString().toInt()
                        binding.recyclerViewSearch.requestLayout()
                    }
                    duration = 200
                }
                .start()
        }

        // After the list and markers are refreshed, the marker nearest the current camera target
        // is clicked programmatically, which opens the card sheet for it.
        viewModel.outputs.aroundMeViewState().observe(this) { state ->
            aroundMeAdapter.setData(state!!)
            mapController.setPlaces(state.places)
            googleMap?.cameraPosition?.target?.let { target ->
                mapController.findNearestMarker(target)?.let { onMarkerClick(it) }
            }
        }

        // buttonSearch is hidden on every loading change, whether loading starts or stops, while
        // the loader follows the flag.
        viewModel.outputs.nearMeLoading().observe(this) { isLoading ->
            binding.buttonSearch.animateButtonVisibility(false)
            if (isLoading!!) {
                binding.avdLoader.show()
            } else {
                binding.avdLoader.hide()
            }
        }

        viewModel.outputs.dismiss().observe(this) {
            finish()
        }

        viewModel.outputs.openPlace().observe(this) { place ->
            PlaceDetailActivity.PlaceDetailLauncher.start(
                this,
                "teleport_sheet",
                place.id,
            )
        }

        // Sheet
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Integer division, so an odd pixel height loses one pixel.
        halfScreenHeight = displayMetrics.heightPixels / 2

        if (bottomSheet == null) {
            bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
        }

        binding.recyclerViewPlaces.setPadding(0, 0, 0, halfScreenHeight)

        (bottomSheet as BottomSheetBehavior<*>).setPeekHeight(peekHeight, false)
        bottomSheet?.addBottomSheetCallback(BottomSheetCallback(this))

        placeBottomSheet = BottomSheetBehavior.from(binding.containerPlaceCard)
        placeBottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
        binding.recyclerView.layoutManager = CarouselLayoutManager()
        binding.recyclerView.setController(carouselAdapter)
        CarouselSnapper().attach(binding.recyclerView)

        placeBottomSheet?.addBottomSheetCallback(MapSheetCallback(this))
        binding.recyclerViewSearch.setController(searchAdapter)
        binding.recyclerViewPlaces.setController(aroundMeAdapter)

        EpoxyVisibilityTracker().attach(binding.recyclerViewPlaces)

        binding.imageViewBack.setHapticDebouncedClick {
            finish()
        }

        // The first emission is the current text, not a user change
        val searchTextObservable = TextChangeObservable(binding.editTextSearch).skip(1L)
        // The debounce sends a term only after 250 ms without typing. AutoDispose ends the
        // subscription with the activity lifecycle.
        searchTextObservable
            .debounce(250L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(
                SearchTextConsumer(binding, this),
                SearchTextErrorConsumer.IGNORE_ERRORS
            )

        // The direct searchTerm("") call clears results at once; the setText("") change still
        // passes through the debounced text pipeline afterwards.
        binding.imageViewCloseSearch.setClickAction { _ ->
            binding.imageViewClose.let { ViewUtils.gone(it) }
            ViewUtils.hideKeyboard(this, binding.editTextSearch)
            binding.editTextSearch.clearFocus()
            binding.editTextSearch.setText("")
            viewModel.inputs.searchTerm("")
        }

        // On each focus change the consumer shows or hides the results sheet and always hides the
        // place card.
        SearchFocusObservable(binding.editTextSearch)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe(
                BottomSheetVisibilityConsumer(binding, this)
            )

        // Collapsing also restores the peek height, the title and the list padding through
        // resetBottomSheet.
        binding.imageViewCloseBottomSheet.setHapticDebouncedClick {
            bottomSheet?.let { bottomSheet ->
                if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    resetBottomSheet()
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

            }
        }

        // Sends the currently visible map bounds to the view model; nothing is sent before the map
        // is ready.
        binding.buttonSearch.setHapticDebouncedClick {
            googleMap?.projection?.visibleRegion?.latLngBounds?.let {
                viewModel.inputs.viewBoundChanged(it)
            }
        }

        binding.root.setOnApplyWindowInsetsListener(
            WindowInsetsListener(
                this,
                1
            )
        )

        // Button pipeline: it skips the first two idle events, waits 500 ms of quiet, then moves
        // to the main thread before ZoomBoundsFilter reads the GoogleMap. That filter's Boolean
        // decides whether buttonSearch is shown.
        mapIdleSubject
            .subscribeOn(Schedulers.computation())
            .skip(2L)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ZoomBoundsFilter.ZOOM_BOUNDS_FILTER)
            .doOnNext(TriggerLogConsumer.LOG_TRIGGER)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                binding.buttonSearch.animateButtonVisibility(it!!)
            }, MapIdleErrorConsumer.IGNORE_MAP_ERRORS)

        // Marker pipeline: after 500 ms of quiet it finds the marker nearest the camera target.
        // distinctUntilChanged stops the same marker from being reselected on every small pan.
        mapIdleSubject
            .subscribeOn(Schedulers.computation())
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .mapNotNull {
                val nearestMarker = mapController.findNearestMarker(it.cameraPosition.target)
                nearestMarker
            }
            .distinctUntilChanged()
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // Only acts while the card sheet is visible, so once the user hides the card,
                // panning does not reopen it.
                if (placeBottomSheet?.state != BottomSheetBehavior.STATE_HIDDEN && it != null) {
                    onMarkerClick(it)
                }
            }, MarkerChangeErrorConsumer.IGNORE_MARKER_ERRORS)
    }

    override fun onDestroy() {
        // The view model is told about the dismissal before the base class tears down.
        viewModel.inputs.onDismiss()
        super.onDestroy()
    }

    /**
     * Trims the text so that whitespace-only input hides the close icon and sends an empty term,
     * for example "  " gives "".
     */
    class SearchTextConsumer(
        private val binding: PlaceSearchBinding,
        private val activity: PlaceSearchActivity
    ) : Consumer<TextChangeEvent> {
        override fun accept(event: TextChangeEvent) {
            val searchTerm = event.text
            if (searchTerm.toString().trim().length == 0) {
                binding.imageViewCloseSearch.let { ViewUtils.gone(it) }
            } else {
                binding.imageViewCloseSearch.let { ViewUtils.visible(it) }
            }
            activity.viewModel.inputs.searchTerm(searchTerm.toString().trim())
        }
    }

    /**
     * Supplying an error consumer means a failure ends the text stream silently instead of being
     * rethrown as an unhandled error.
     */
    class SearchTextErrorConsumer private constructor() : Consumer<Throwable> {
        override fun accept(t: Throwable) {}

        companion object {
            val IGNORE_ERRORS = SearchTextErrorConsumer()
        }
    }

    class BottomSheetVisibilityConsumer(
        private val binding: PlaceSearchBinding,
        private val activity: PlaceSearchActivity,
    ) : Consumer<Boolean> {
        /**
         * A true value hides the results sheet view and a false one shows it; the place card is
         * hidden in both cases.
         */
        override fun accept(isBottomSheetVisible: Boolean) {
            binding.bottomSheet.let { ViewUtils.visibleIf(it, !isBottomSheetVisible) }
            activity.placeBottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    /**
     * Returns true when the camera moved enough to warrant a new search. That is either a zoom
     * change of at least 1.5 from MapHelper.mapScale, or a center shift of at least 250 × 2^(16 −
     * zoom) metres from MapHelper.visibleBounds. Stored values are replaced only when a change is
     * detected, so small moves add up against the last stored position.
     */
    class ZoomBoundsFilter : Function<GoogleMap, Boolean> {
        override fun apply(googleMap: GoogleMap): Boolean {
            val newZoom = googleMap.cameraPosition.zoom
            // For example, stored 12 and new 13 gives 1.0, which is not a change; new 13.5 gives
            // 1.5, which is a change.
            val hasZoomLevelChanged = abs(newZoom - MapHelper.mapScale) >= 1.5f
            Logger.log(
                "mapsUtils " +
                        "hasZoomLevelChanged = $hasZoomLevelChanged " +
                        "currentZoom = $newZoom " +
                        "previousZoomLevel = ${MapHelper.mapScale}"
            )

            if (hasZoomLevelChanged) {
                MapHelper.mapScale = newZoom
            }

            if (hasZoomLevelChanged) return true

            val newBounds = googleMap.projection.visibleRegion.latLngBounds
            val center = newBounds.center
            val hasViewBoundsChanged = MapHelper.visibleBounds?.let { visibleBounds ->
                // Great-circle distance between the previous and the current view centers
                val oldCenter = visibleBounds.center
                // Mean Earth radius in metres, so the distance is in metres.
                val radius = 6371009.0
                val dLat = Math.toRadians(center.latitude) - Math.toRadians(oldCenter.latitude)
                val dLng = Math.toRadians(center.longitude) - Math.toRadians(oldCenter.longitude)
                // Haversine term from the latitude and longitude differences in radians.
                val a = sin(dLat * 0.5).pow(2.0) + sin(dLng * 0.5).pow(2.0) *
                        cos(Math.toRadians(center.latitude)) * cos(Math.toRadians(oldCenter.latitude))
                val c = 2.0 * asin(sqrt(a))
                val distance = radius * c

                // The threshold halves with each zoom level: zoom 16 gives 250 m, zoom 12 gives
                // 4000 m and zoom 10 gives 16000 m.
                val changed = distance >= 2.0.pow(16.0 - googleMap.cameraPosition.zoom) * 250
                Logger.log(
                    "mapsUtils " +
                            "hasViewBoundsChanged = $changed " +
                            "currentBounds = ${newBounds.center} " +
                            "previousBounds = ${MapHelper.visibleBounds!!.center}"
                )

                if (changed) {
                    MapHelper.visibleBounds = newBounds
                }
                changed
            } ?: true.also {
                MapHelper.visibleBounds = newBounds
            }

            return hasViewBoundsChanged
        }

        companion object {
            val ZOOM_BOUNDS_FILTER = ZoomBoundsFilter()
        }
    }

    class TriggerLogConsumer private constructor() : Consumer<Boolean> {
        override fun accept(trigger: Boolean) {
            Logger.log("mapsUtils + trigger$trigger")
        }

        companion object {
            val LOG_TRIGGER = TriggerLogConsumer()
        }
    }

    class MapIdleErrorConsumer private constructor() : Consumer<Throwable> {
        override fun accept(t: Throwable) {}

        companion object {
            val IGNORE_MAP_ERRORS = MapIdleErrorConsumer()
        }
    }

    class MarkerChangeErrorConsumer private constructor() : Consumer<Throwable> {
        override fun accept(t: Throwable) {}

        companion object {
            val IGNORE_MARKER_ERRORS = MarkerChangeErrorConsumer()
        }
    }

    /*
     * GoogleMap
     */

    override fun onMapClick(p0: LatLng) {
        // Tapping the map resets the whole screen: it clears the search, restores the sheet,
        // deselects the marker, hides the keyboard and the card, and collapses the sheet.
        binding.editTextSearch.clearFocus()
        binding.editTextSearch.setText("")
        viewModel.inputs.searchTerm("")
        resetBottomSheet()
        mapController.resetSelection()
        ViewUtils.hideKeyboard(this, binding.editTextSearch)
        placeBottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * The listeners are registered before googleMap is assigned. The minimum zoom of 7 also
     * applies to the zoom 2 fallback below, so the map does not zoom out beyond 7.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnMapClickListener(this)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setMinZoomPreference(7f)
        this@PlaceSearchActivity.googleMap = googleMap
        // Bottom padding of 32 px shifts the map's center and controls up from the screen edge.
        googleMap.setPadding(0, 0, 0, 32)

        mapController.loadMarkerIcons(this, googleMap)

        viewModel.inputs.loadNearByPlace()

        // True if any one of the location permissions is granted; the built-in location button
        // stays disabled even then.
        val hasFineLocationPermission =
            PermissionUtils.getLocationPermissions().any { permission ->
                PermissionUtils.hasPermission(
                    this,
                    permission
                )
            }

        if (hasFineLocationPermission) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }

        val currentLocation = viewModel.currentUser?.location
        val latitude = currentLocation?.latitude
        val longitude = currentLocation?.longitude

        // A user with both coordinates gets an animated move to zoom 12 there; otherwise the
        // camera jumps to the France coordinates. The map style is applied in both branches.
        if (viewModel.currentUser != null && latitude != null && longitude != null) {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LocationUtils.toLatLng(currentLocation), 12f
                )
            )
            MapHelper.applyMapStyle(this, viewModel.environment.appConfig().mapSetting.mapStyle, this.googleMap)
            return
        }

        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(LocationUtils.FRANCE_LAT.toDouble(), LocationUtils.FRANCE_LONG.toDouble()), 2f
            )
        )

        MapHelper.applyMapStyle(this, viewModel.environment.appConfig().mapSetting.mapStyle, this.googleMap)
    }

    /**
     * The marker tag must be a PlaceMarkerTag or the cast throws. The place is looked up in the
     * latest around-me state, and if none matches only the marker selection changes. It always
     * returns true, which consumes the click so the map's default marker handling does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        mapController.selectMarker(marker)

        val places =
            viewModel.outputs.aroundMeViewState().value?.places?.firstOrNull { it.id == (marker.tag as PlaceMarkerTag).placeId }

        if (places != null) {
            places.photos?.let {
                carouselAdapter.setPhotos(it, places)
            }
            viewModel.environment.analytics().trackPlaceEvent("place_card", "create_search", places.id)

            // Each new place starts the photo carousel at its first item.
            binding.recyclerView.scrollToPosition(0)
            // A new chip adapter and layout manager are built per place, because the row count
            // comes from the place's spanForType.
            val chipAdapter = PlaceTypeAdapter(
                entryPoint = "create_search"
            )
            val layoutManager =
                StaggeredGridLayoutManager(places.spanForType, StaggeredGridLayoutManager.HORIZONTAL)
            binding.recyclerViewchip.layoutManager = layoutManager
            binding.recyclerViewchip.setController(chipAdapter)

            chipAdapter.setPlace(places)
            PlaceViews.bindDistanceText(binding.textViewplaceName, places)
            binding.textViewLocation.text = places.location.address
            ViewUtils.visibleIf(binding.badgeUserChoice, places.promoted)

            PlaceViews.bindPromotedText(binding.textViewPromotedText, places)

            binding.recyclerViewchip.setHapticDebouncedClick(
                PlaceChipClick(
                    this,
                    places
                )
            )
            binding.constraintLayout20.setHapticDebouncedClick(
                PlaceCardClick(
                    this,
                    places
                )
            )
            binding.buttonDiscover.setHapticDebouncedClick(
                DiscoverClick(
                    this,
                    places
                )
            )

            placeBottomSheet?.setState(BottomSheetBehavior.STATE_EXPANDED)
            googleMap?.let {
                // Missing coordinates fall back to 0.0; the current zoom is kept so only the
                // center moves.
                val latitude = places.location.latitude ?: 0.0
                val longitude = places.location.longitude ?: 0.0
                val location = LatLng(latitude, longitude)
                it.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        location,
                        it.cameraPosition.zoom
                    )
                )
            }
        }

        return true
    }

    /**
     * Restores the peek height with animation and pads the list by the same amount so its last
     * items clear the sheet.
     */
    private fun resetBottomSheet() {
        bottomSheet?.setPeekHeight(peekHeight, true)
        binding.textViewBottomSheetTitle.let { ViewUtils.visible(it) }
        binding.recyclerViewPlaces.setPadding(0, 0, 0, peekHeight)
    }

    companion object {
        /**
         * Animates only when the visibility would actually change, so repeated calls with the same
         * value do not restart the 300 ms scale animation.
         */
        private fun MaterialButton.animateButtonVisibility(shouldShowButton: Boolean) {
            val duration = 300
            val delay = 0
            if (shouldShowButton && visibility != View.VISIBLE) {
                scaleIn(shouldScaleIn = true, duration = duration, delay = delay)
            } else if (!shouldShowButton && visibility == View.VISIBLE) {
                scaleIn(shouldScaleIn = false, duration = duration, delay = delay)
            }
        }
    }
}
