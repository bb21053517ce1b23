/*
 * Shows one place: a header with either a photo pager or a static map, plus an Epoxy list of place
 * rows and events. The launcher builds the intent from a place id and a screen origin. onCreate
 * wires the views to the view model's inputs and observes its outputs, sending viewState to
 * PlaceDetailAdapter and headerState to the photo-or-map header. The place taken from headerState
 * is read later by onMapReady, so it must be stored before the map is requested.
 */
package com.sytazo.app.ui.place.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sytazo.app.R
import app.gradient.setHapticDebouncedClick
import com.sytazo.app.libs.listeners.MenuItemClickListener
import app.dispatch3.RoomSearchPredicate
import logging.Logger
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.CollectionUtils
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.libs.utils.MapHelper
import app.util.ViewUtils
import com.sytazo.app.libs.widget.PhotoPageTransformer
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder
import app.messenger.ScreenAction
import com.sytazo.app.models.place.Place
import app.ui.base.BaseActivity
import app.ui.base.RecyclerScrollWatcher
import app.ui.binding.PlaceDetailBinding
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.event.EventActivity
import androidx.core.view.ViewCompat
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import app.place.detail.PlaceDetailFragment

@RequiresViewModel(PlaceDetailViewModel.ViewModel::class)
class PlaceDetailActivity: BaseActivity<PlaceDetailViewModel.ViewModel, ViewBinding>(),OnMapReadyCallback {

    /**
     * Entry point for other screens; start and createIntent put the same two extras.
     */
    object PlaceDetailLauncher {
        fun start(
            activity: Activity,
            from: String,
            placeId: String,
        ) {
            Logger.log("place id + $placeId")
            activity.startActivity(createIntent(activity, from, placeId))
            // Must come right after startActivity so the slide-in-from-bottom animation applies to
            // this launch.
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
        }

        fun createIntent(
            context: Context,
            from: String,
            placeId: String,
        ): Intent {
            val intent = Intent(context, PlaceDetailActivity::class.java)
            // Extras are the screen the user came from and the place to show, both strings under
            // fixed keys.
            intent.putExtra("com.sytazo.app.screen.from", from)
            intent.putExtra("extra.place.id", placeId)
            return intent
        }
    }

    /**
     * Set in onCreate from the bottom sheet view; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Inflated without a parent, so layout params come only from the layout root; onCreate casts
     * the result back to PlaceDetailBinding.
     */
    override fun inflateBinding(): ViewBinding = PlaceDetailBinding.bind(layoutInflater.inflate(R.layout.activity_place_detail,null,false))


    /**
     * Stays true until the first view state carrying a place scrolls the list to the top; later
     * states never scroll again.
     */
    private var scrollPending = true

    /**
     * Latest place from headerState, read by onMapReady; null until the header first delivers one.
     */
    private var place: Place? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = this.binding as PlaceDetailBinding
        // Throws if BaseActivity has not supplied a view model by this point; the lazy adapter
        // relies on the same view model.
        val viewModel = this.viewModel!!
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        binding.root.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, RoomSearchPredicate(this,21))
       }

        val CURRENT_USER: MutableList<String> = mutableListOf(
            "rVT93kFjcjZaRzBdhackEah3N7o1",
            "2PZ2nQnfD7Z8FP7ohvs8PKkKWdj1",
            "GURdhnSEkFP7korvR3RYbkYM9jX2"
        )
        // The admin button is visible only when CollectionUtils.contains reports the current
        // user's id in the fixed list above.
        ViewUtils.setVisible(binding.actionAdmin,CollectionUtils.contains(CURRENT_USER,viewModel.currentUser?.id))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Reading adapter here creates it lazily, after the view model check above.
        binding.recyclerView.setController(adapter)

        // Tracks which Epoxy models are on screen, so models can receive visibility callbacks as
        // the list scrolls.
        val snapHelper = EpoxyVisibilityTracker()
        snapHelper.attach(binding.recyclerView)

        RecyclerScrollWatcher(binding.recyclerView,ScreenAction(this,5)).subscribe2()

        binding.actionBarBackAction.setHapticDebouncedClick {
            finish()
        }

        binding.actionAdmin.setHapticDebouncedClick {
            // Anchored to the admin button; its items come from the place admin menu resource.
            val popupMenu = PopupMenuBuilder(binding.root.context, binding.actionAdmin)
            popupMenu.menuInflater
                .inflate(R.menu.place_menu_admin, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(MenuItemClickListener(this,19))
            popupMenu.show()
        }

        binding.buttonCreate.setHapticDebouncedClick {
            viewModel.inputs.onCreateClick()
        }

        binding.imageButtonSetting.setHapticDebouncedClick {
            // Logs the analytics event, then opens the same info sheet that openPlaceInfo opens,
            // under the same tag.
            viewModel.environment.analytics().track("place_create_here")
            PlaceDetailFragment().show(supportFragmentManager, "BottomSheetPlacesInfo")
        }

        viewModel.outputs.viewState().observe(this) {
            adapter.setViewState(it)

            // Scroll to the top once, when the place first arrives
            if (it.place != null && this.scrollPending) {
                this.scrollPending = false
                binding.recyclerView.scrollToPosition(PlaceDetailActivity.DEFAULT_INDEX)
            }
        }

        viewModel.outputs.headerState().observe(this) { headerState ->
            val place: Place = headerState.place ?: return@observe
            this.place = place

            // Photos and map are mutually exclusive: a null or empty photo list hides the pager
            // and shows viewMap instead.
            ViewUtils.setVisible(binding.recyclerViewPhotos,!place.photos.isNullOrEmpty())
            ViewUtils.setVisible(binding.viewMap,place.photos.isNullOrEmpty())
            if (place.photos.isNullOrEmpty()) {
                // A MapView needs its onCreate call before getMapAsync; onMapReady then reads the
                // place stored just above.
                binding.viewMap.onCreate(null)
                binding.viewMap.getMapAsync(this)
            } else {
                // Each header emission that has photos builds a new pager adapter, replacing the
                // previous one.
                val pagerAdapter = PlacePhotosAdapter(this, place.photos,viewModel.inputs)
                binding.recyclerViewPhotos.setPageTransformer(PhotoPageTransformer())

                binding.recyclerViewPhotos.adapter = pagerAdapter
                // Links the dot indicator to the pager so it follows page changes.
                binding.photosIndicator.attachTo(binding.recyclerViewPhotos)
            }
        }

        viewModel.outputs.openPlaceInfo().observe(this) { _ ->
            PlaceDetailFragment().show(supportFragmentManager, "BottomSheetPlacesInfo")
        }

        viewModel.outputs.openCreate().observe(this) {place->
            val intent = Intent(this, CreateEventActivity::class.java)
            // The create screen receives the whole place under this key.
            intent.putExtra("extra.place.place",place)
            startActivity(intent)
        }

        viewModel.outputs.showShare().observe(this) { event ->
            showAddFriends("place_detail", event)
        }

        viewModel.outputs.openEvent().observe(this) { event ->
            startActivity(EventActivity.IntentFactory.createIntent(this,event.getid(),"place_detail"))
        }


        // Moves the photo pager to whatever index the view model emits.
        viewModel.outputs.onPicturePositionChanged().observe(this) {index->
            binding.recyclerViewPhotos.currentItem = index
        }
    }



    override fun onMapReady(googleMap: GoogleMap) {
        // Initializes the maps library before CameraUpdateFactory is used below.
        MapsInitializer.initialize(this)
        this.googleMap = googleMap

        val place = this.place
        // Skips the setup when no place has arrived yet or when its location reports no
        // coordinate.
        if (place == null || place.location?.hasLocationCoordinate() == false) {
            return
        }

        val latLng = LocationUtils.toLatLng(place.location)
        // This local copy shadows the field, and the ?. call skips the block when it is null.
        val googleMap = this.googleMap
        // Updates the location and zoom of the MapView
        googleMap?.apply {
            MapHelper.applyMapStyleFromSettings(this@PlaceDetailActivity, this)
            uiSettings.isMapToolbarEnabled = false
            // With gestures off the map acts as a fixed preview, centred on the place at zoom 14
            // with one marker.
            uiSettings.isAllGesturesEnabled = false
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            addMarker(MarkerOptions().position(latLng))
        }
    }

    private var googleMap: GoogleMap? = null

    /**
     * Built on first access in onCreate; the view model's inputs act as the delegate for every
     * row.
     */
    private val adapter: PlaceDetailAdapter by lazy {
        PlaceDetailAdapter(viewModel!!.inputs, this)
    }

    companion object {
        /**
         * Position the list scrolls to once the place first loads.
         */
        const val DEFAULT_INDEX = 0
    }
}
