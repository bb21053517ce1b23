/*
 * Runs the main map screen. It creates or reuses a SupportMapFragment, and once onMapReady fires
 * it wires the camera and click listeners and the shared EventMarkerController,
 * UserMarkerController and PlaceMarkerController, then observes MapViewModel so that loaded
 * events, users and places are rebuilt as markers, cards and lists. mapViewModel.changeContent
 * picks the mode: 1 is events, 2 (isUserMode) drives place markers and the place sheets, and 3 is
 * people. RxJava subjects connect map callbacks to work off the main thread, and mapReadySubject
 * plus refreshSubject gate a one-time start. Badge, dialog and premium-banner state come from the
 * LiveData that onCreate observes, and onPause and onDestroy tear part of it down.
 */
package com.sytazo.app

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import bitmaps.MarkerBitmaps
import banner.BottomSwitcherFactory
import banner.MiddleSwitcherFactory
import banner.TopSwitcherFactory
import app.ui.base.BaseActivity
import callbacks.Callbacks
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.inappupdate.InAppUpdateController
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.libs.utils.DeferredUiUpdate
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.libs.utils.MapHelper
import com.sytazo.app.libs.utils.ViewAnimations
import com.sytazo.app.libs.utils.lazyDimen
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import com.sytazo.app.models.User
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.community.CommunityImpl
import com.sytazo.app.ui.community.CommunitySheet
import com.sytazo.app.ui.epoxy.controllers.EventSortEpoxyController
import com.sytazo.app.ui.event.EventListActivity
import com.sytazo.app.ui.event.EventMapController
import com.sytazo.app.ui.filter.FilterEventActivity
import com.sytazo.app.ui.map.MapViewModel
import com.sytazo.app.ui.place.MapPlaceAdapter
import com.sytazo.app.ui.place.PlaceCarouselAdapter
import com.sytazo.app.ui.place.PlaceTypeAdapter
import com.sytazo.app.ui.place.detail.PlaceDetailActivity
import com.sytazo.app.ui.premium.NewcomerFragment
import com.sytazo.app.ui.profile.ProfileActivity
import app.connectivity.ConnectivityDialog
import app.connectivity.ConnectivityWatcher
import consumers.Consumers
import databinding.DialogForceBirthdayBinding
import databinding.DialogSupportThanksBinding
import app.ui.binding.MainBinding
import databinding.NewcomerInfoBinding
import databinding.PlaceCardBinding
import databinding.PremiumOfferBannerBinding
import de.hdodenhof.circleimageview.CircleImageView
import decoration.ABoiteSpace
import app.di.AppComponent
import errorhandling.ErrorLoggers
import app.map.marker.EventMarkerController
import event.EventMarkerTag
import eventlist.MapEventSection
import extensions.ClickUtils
import app.gradient.GradientAnimations
import app.gradient.LiveDataUtils
import extensions.Navigation
import app.gradient.PlaceViews
import app.gradient.animateScaleBounce
import extensions.ThrottledClickListener
import handlers.Handlers
import helpers.Helpers
import icons.MarkerIconGenerator
import interests.Interests
import interpolators.Interpolators
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lastminute.LastMinuteBottomSheet
import logging.Logger
import app.notify.PermissionUtils
import app.map.PlaceMarkerController
import place.PlaceMarkerTag
import popups.BirthdayDismissListener
import popups.ContinueBirthdayClick
import popups.EditBirthdayClick
import popups.ForceBirthdayDialog
import popups.NewcomerOkClick
import popups.PremiumDialogs
import popups.SetBirthdayClick
import popups.ShareThanksClick
import popups.ThanksAnimatorListener
import premiumoffer.BannerCountDown
import premiumoffer.PremiumOfferBottomSheet
import premiumoffer.PremiumOfferHelper
import app.share.ShareEventBottomSheet as ShareEventFragment
import tour.GuidedTour
import updatecheck.UpdateResumeListener
import app.map.user.MarkerAvatarTarget as AvatarTarget
import user.UserMarkerController
import user.UserMarkerTag
import verify.VerifySuccessDialog
import webview.BottomSheetWebView
import actions.PulseEndAction
import animation.SizeUpdateListener
import auth.CurrentUser
import effects.PulseResetAction

/**
 * Activity that implements the map callbacks itself. The listeners are only attached in
 * onMapReady, so the camera and click overrides never run before the map exists.
 */
@RequiresViewModel(MainViewModel::class)
class MainActivity : BaseActivity<MainViewModel, MainBinding>(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Holds static helpers that other classes can reach without an activity instance.
     */
    companion object {
        /** Read by DialogClickListener; it only makes sure this class is loaded. */
        const val classInitMarker = 0

        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun clearUserMarkers() {
            Logger.e("in clearUserCluster")
            val markers = UserMarkerController.markers
            for (marker in markers) {
                marker.remove()
            }
            // Emptying the list after removal keeps it from holding Marker objects that are no
            // longer on the map, which later loops would otherwise visit again.
            markers.clear()
        }
    }

    /**
     * Null until onCreate either finds the fragment restored under the "mapFragment" tag or
     * creates and adds a new one.
     */
    var mapFragment: SupportMapFragment? = null
    /**
     * Assigned in onMapReady. Several methods dereference it with !!, so they expect the map to be
     * ready before they are called.
     */
    var googleMap: GoogleMap? = null

    /// Menu
    var unreadRoomCount = 0

    /**
     * Behavior of the event list sheet. onBackPressed collapses it first when it is expanded, and
     * BackToTopScrollListener only acts while it is expanded.
     */
    var eventBottomSheet: BottomSheetBehavior<*>? = null
    var placeBottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Behavior of the place card sheet. Every use in this class goes through ?. or a null check,
     * so while it is null those steps do nothing.
     */
    var placeCardBottomSheet: BottomSheetBehavior<*>? = null
    var displayMetrics: DisplayMetrics? = null
    /**
     * Bottom padding that toggleSearchPanel reapplies to the map each time the event panel shows
     * or hides.
     */
    var mapBottomPadding = 0
    var spareCounter = 0
    /**
     * The first mapUsers call only sets this flag. Every later call animates the camera to fit the
     * search radius, so the first load of users does not move the camera.
     */
    var radiusCircleDrawn = false
    /**
     * Gate for updateSearchUIWhenMoving: while it is false, camera moves never show the search
     * button.
     */
    var searchAreaVisible = false
    /**
     * Height of the display in pixels, taken from displayMetrics in onCreate.
     */
    var screenHeightPx: Int = 0
    var bottomSheetSlideOffset: Float = 0f
    var isMapDragged = false
    var lastZoom = 0f

    // set once the event bottom sheet has been dragged past half of its height
    var bottomSheetExpanded = false
    /**
     * Registered with FirebaseAuth at the start of onCreate so that it gets sign-in state changes
     * for this activity.
     */
    var authStateListener: AuthStateListener? = null
    /**
     * Together with the shared preference isTodayPremiumOfferShown, this limits the automatic
     * premium offer sheet to one showing per session and per day.
     */
    var premiumOfferShownThisSession = false
    /**
     * Stays null until the premium offer stub is inflated. The user observer inflates the stub
     * only while this is null.
     */
    var premiumOfferBinding: PremiumOfferBannerBinding? = null
    /**
     * Binding of the place card. showPlaceMarker and onMarkerClick inflate the stub only while it
     * is null, and showPlaceCard does nothing while it stays null.
     */
    var placeCardBinding: PlaceCardBinding? = null
    var isLoadingMarkers = false
    /**
     * Records that updateSearchUIWhenMoving faded out the empty-filter button to make room for the
     * search button, so that the empty-filter button can be brought back once the camera returns
     * inside the search bounds.
     */
    var searchButtonHidden = false
    /**
     * Index of the selected card in the event strip. -1 means no selection, and selectEventMarker
     * ignores -1 and any repeat of the current value.
     */
    var selectedEventPosition = -1
    /**
     * True only while the current camera move was started by a user gesture. onCameraMove forwards
     * targets to cameraMoveSubject only then.
     */
    var cameraMoving = false
    /**
     * Set by onMarkerClick and cleared by onMapClick. It lets toggleSearchPanel(false) run its
     * fades even when the event strip is already GONE.
     */
    var markerTapped = false
    /**
     * Peek height that resetPlaceSheet applies to the place sheet. It is also used as the place
     * list's bottom padding so the last rows stay reachable above the peeking sheet.
     */
    var bottomSheetPeekHeight = 0
    var eventSortController: EventSortEpoxyController? = null
    var eventMapController: EventMapController? = null
    /**
     * Weak references to the pulse images. refreshTask stops rescheduling itself once the large
     * image has been collected.
     */
    var pulseLargeImage: WeakReference<ImageView>? = null
    var pulseSmallImage: WeakReference<ImageView>? = null
    /**
     * Created in onCreate with the app config. onActivityResult uses its requestCode to spot a
     * return from the update flow.
     */
    var inAppUpdateController: InAppUpdateController? = null
    /**
     * Shown and dismissed by the showConnectivityDialog observer. A single instance is reused, so
     * isAdded can stop it from being shown twice.
     */
    var connectivityDialog: ConnectivityDialog = ConnectivityDialog()

    val marginCell24: Float by lazyDimen(R.dimen.margin_cell_24)
    val marginCell48: Float by lazyDimen(R.dimen.margin_cell_48)

    /**
     * Lets request code 3333 in onActivityResult trigger a location fetch only once, because the
     * flag is cleared after the first match.
     */
    var isTrackingUser = true

    // bottomSheetCollapsedFlag is used to call views when needed
    var bottomSheetCollapsedFlag = true
    var isFirstLoad = true

    /**
     * Main-thread handler that carries refreshTask. Its callbacks are removed in onPause and
     * whenever the premium banner is hidden.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Created on first access. onMapReady calls init(this, googleMap) before the place observers
     * can reach it.
     */
    val mapInteractor: PlaceMarkerController by lazy { PlaceMarkerController(this) }

    /**
     * The first access also forces mapViewModel to be created, because the adapter takes its
     * inputs from it.
     */
    private val placeCarouselAdapter by lazy {
        PlaceCarouselAdapter(mapViewModel.placeCarouselInputs)
    }

    val mapPlaceAdapter by lazy {
        MapPlaceAdapter(mapViewModel.placeEpoxyInputs, false)
    }

    /**
     * Combined with mapReadySubject in onCreate. MapReadyConsumer runs only after both subjects
     * have emitted at least once, and only once.
     */
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Emits true from onMapReady and is the map half of the one-time start gate.
     */
    val mapReadySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Event lists pushed here are debounced for 500 ms in onCreate, so a burst of updates reaches
     * MainStreamCallbacks as its last list only.
     */
    val eventsSubject: PublishSubject<List<Event>> = PublishSubject.create()
    /**
     * Segment indexes pushed here reach SegmentConsumer with consecutive repeats dropped by
     * distinctUntilChanged.
     */
    val segmentSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Fed by onCameraMove during gesture moves. Two throttled pipelines in onCreate turn these
     * targets into the nearest event and the nearest place markers.
     */
    val cameraMoveSubject: PublishSubject<LatLng> = PublishSubject.create()

    /**
     * Obtained through the CkApplication's view model factory. The cast means the process's
     * Application must be a CkApplication, or first access throws ClassCastException.
     */
    val mapViewModel: MapViewModel by lazy {
        val application: Application = application
        ViewModelProvider(
            this, (application as CkApplication).appComponent.viewModelFactory()
        ).get(MapViewModel::class.java)
    }

    /**
     * Built on first access with viewModel!!.environment, so viewModel must already be set.
     * onCreate attaches it to this activity.
     */
    val communityHandler: CommunitySheet by lazy {
        CommunityImpl(this, viewModel!!.environment)
    }

    // Pulses the premium offer banner every 15 seconds while its image is alive
    val refreshTask: Runnable = object : Runnable {
        // Starts a scale-and-fade pulse on both banner rings (1000 ms for the large one, 700 ms
        // for the small one) and reposts itself 15000 ms later. Once the large image's weak
        // reference is cleared, it neither animates nor reposts, which ends the chain.
        override fun run() {
            val largeImage = pulseLargeImage?.get()
            val smallImage = pulseSmallImage?.get()
            if (largeImage != null) {
                premiumOfferBinding?.viewPulseLarge?.animate()?.scaleX(2.0f)?.scaleY(2.0f)?.alpha(0.0f)
                    ?.setDuration(1000L)
                    ?.withEndAction(PulseEndAction(20, largeImage, this@MainActivity))
                premiumOfferBinding?.viewPulseSmall?.animate()?.scaleX(2.0f)?.scaleY(2.0f)?.alpha(0.0f)
                    ?.setDuration(700L)
                    ?.withEndAction(PulseResetAction(28, smallImage, this@MainActivity))
                handler.postDelayed(this, 15000L)
            }
        }
    }

    /**
     * Highlights the marker for a card selected in the event strip. It looks up the event at that
     * position, finds the marker whose EventMarkerTag id equals the event id, and hands both to
     * EventMarkerController.selectMarker. Every marker in the list is tagged with EventMarkerTag
     * by mapEvents, so the cast holds for them.
     */
    fun selectEventMarker(position: Int) {
        if (position != -1) {
            if (position != selectedEventPosition) {
                selectedEventPosition = position
                val event = eventMapController?.getItemFromPosition(position)
                if (event != null) {
                    val marker = EventMarkerController.markers.firstOrNull {
                        (it.tag as EventMarkerTag).id == event.getid()
                    }
                    if (marker != null) {
                        EventMarkerController.selectMarker(marker, event)
                    }
                    return
                }
            }
        }
    }

    /**
     * Sets the event sheet's slide offset to 0 in the map inputs, then switches to segment 2.
     */
    fun openDiscoverPlace() {
        mapViewModel.mapInputs.bottomSheetSlide(0.0f)
        switchSegmentedUi(2)
    }

    /**
     * While loading, the search and empty-filter buttons fade out so they cannot be tapped
     * mid-request. When loading ends, updateSearchUIWhenMoving decides whether the search button
     * returns, based on where the camera is.
     */
    fun switchLoadingUI(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingIndicator.show()
            Logger.e("switchLoadingUI")
            binding.layoutLoading.visibility = View.VISIBLE
            if (binding.buttonSearch.visibility == View.VISIBLE) {
                animateFade(binding.buttonSearch, false)
            }
            if (binding.buttonEmptyFilterResult.visibility == View.VISIBLE) {
                animateFade(binding.buttonEmptyFilterResult, false)
            }
        } else {
            binding.loadingIndicator.hide()
            binding.layoutLoading.visibility = View.GONE
            updateSearchUIWhenMoving()
        }
    }

    /**
     * These three predicates compare the same LiveData value, so at most one of them is true at a
     * time. A null value makes all three false.
     */
    fun isEventMode() = mapViewModel.changeContent.value == 1
    fun isUserMode() = mapViewModel.changeContent.value == 2
    fun isPeopleMode() = mapViewModel.changeContent.value == 3

    /**
     * Rebuilds every event marker from scratch. It removes the old markers and cluster items,
     * renders one icon per located event into iconCache, adds each marker invisible with alpha 0
     * and tagged with an EventMarkerTag, and lets updateVisibleMarkers(false) decide which ones
     * appear. After that it may block the user with the birthday dialog, or start the guided tour.
     */
    fun mapEvents(events: List<Event>) {
        var hasPeldeRoFlag = false
        Logger.e("in mapEvent")
        Logger.e("in events size " + events.size)
        viewModel?.environment?.analytics()?.trackMapEvents()

        // Clean map Events Manager
        val markers = EventMarkerController.markers
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        val clusterManager = EventMarkerController.clusterManager
        clusterManager.clearItems()

        // An event without a location or coordinates gets no marker, no cluster item and no
        // iconCache entry, so selectEventMarker and onMarkerClick can never find it.
        for (event in events) {
            val markerSize = EventMarkerController.markerSize
            val location = event.location
            val options: MarkerOptions? =
                if (location != null && event.location?.latitude != null && event.location?.longitude != null) {
                    val latLng = LatLng(event.location!!.latitude, event.location!!.longitude)
                    val imageView = ImageView(EventMarkerController.contextRef?.get())
                    imageView.layoutParams = ViewGroup.LayoutParams(markerSize, markerSize)
                    val iconGenerator = EventMarkerController.iconGenerator
                    iconGenerator.setContentView(imageView)
                    iconGenerator.setBackground(EventMarkerController.markerBackground)
                    val interest = event.interest
                    val context = EventMarkerController.contextRef?.get()
                    imageView.setImageDrawable(Helpers.drawable(context!!, Interests.eventIcon(interest)))
                    val bitmap = iconGenerator.makeIcon()
                    EventMarkerController.iconCache[event.getid()] = bitmap
                    // Markers start hidden and fully transparent. Whether each one shows is left
                    // to updateVisibleMarkers and the cluster manager.
                    MarkerOptions().position(latLng).visible(false).alpha(0.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                } else {
                    null
                }
            if (options != null) {
                val marker = EventMarkerController.map?.addMarker(options)
                if (marker != null) {
                    // The tag carries the event id that selectEventMarker and onMarkerClick use to
                    // match a marker back to its event.
                    val tag = EventMarkerTag(
                        event.getid(), event, markerSize,
                        event.location?.latLng ?: LatLng(0.0, 0.2)
                    )
                    marker.tag = tag
                    EventMarkerController.markers.add(marker)
                    marker.alpha = 0.0f
                    clusterManager.addItem(tag)
                }
            }
        }
        EventMarkerController.updateVisibleMarkers(false)

        Logger.e("in initEventCluster")
        // The marker click listener is set again after each rebuild, so onMarkerClick keeps
        // getting taps on the new markers.
        googleMap?.setOnMarkerClickListener(this)

        val peldeRoStep = viewModel?.environment?.sharedPref()?.peldeRoStep
        if (viewModel?.currentUser != null) {
            val birthday = viewModel?.currentUser?.birthday
            // A signed-in user with a null or empty birthday gets the birthday dialog. The
            // newcomer check and the guided tour only run in the other branch.
            if (birthday.isNullOrEmpty()) {
                // Users without a birthday have to set one before going on
                val birthdayDialog = ForceBirthdayDialog()
                val userApi = viewModel!!.environment.userApi()
                val currentUser = viewModel!!.currentUser!!
                // The maximum selectable date is today's UTC date in milliseconds with its year
                // rolled back by 18. The picker therefore offers no birthday less than 18 years
                // before today.
                birthdayDialog.today = MaterialDatePicker.todayInUtcMilliseconds()
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.clear()
                birthdayDialog.calendar = calendar
                calendar.timeInMillis = birthdayDialog.today
                birthdayDialog.calendar?.roll(Calendar.YEAR, -18)
                birthdayDialog.maxDate = birthdayDialog.calendar?.timeInMillis!!
                birthdayDialog.binding = DialogForceBirthdayBinding.bind(
                    layoutInflater.inflate(R.layout.dialog_force_birthday, null, false)
                )
                val builder = MaterialAlertDialogBuilder(
                    this,
                    R.style.ThemeOverlay_App_MaterialAlertDialog_NOEnterAnimation
                )
                val dialogBinding = birthdayDialog.binding
                if (dialogBinding != null) {
                    builder.setView(dialogBinding.root)
                    // The dialog cannot be cancelled, so leaving it is left to its three button
                    // handlers and the dismiss listener.
                    builder.setCancelable(false)
                    birthdayDialog.dialog = builder.create()
                    ClickUtils.setOnClick(
                        dialogBinding.buttonSetBirthday,
                        SetBirthdayClick(this, currentUser, birthdayDialog)
                    )
                    ClickUtils.setOnClick(
                        dialogBinding.buttonEdit,
                        EditBirthdayClick(this, currentUser, birthdayDialog)
                    )
                    ClickUtils.setOnClick(
                        dialogBinding.buttonContinue,
                        ContinueBirthdayClick(birthdayDialog, this, userApi, currentUser)
                    )
                    birthdayDialog.dialog.setOnDismissListener(BirthdayDismissListener(birthdayDialog))
                    birthdayDialog.dialog.show()
                }
            } else {
                mapViewModel.mapInputs.checkNewcomerEligibility()
                val flags = viewModel?.currentUser?.flags
                // The tour is skipped when the user's flags contain "guided_tour". Otherwise it
                // starts only when the stored step is non-null and not "_Done_".
                if (flags != null && flags.containsKey("guided_tour")) {
                    hasPeldeRoFlag = true
                }
                if (!hasPeldeRoFlag && peldeRoStep != null && peldeRoStep != "_Done_") {
                    val sharedPref = viewModel?.environment?.sharedPref()!!
                    val currentUser = viewModel?.currentUser!!
                    val userApi = viewModel?.environment?.userApi()!!
                    if (sharedPref.peldeRoStep != "_Done_") {
                        GuidedTour.start(this, userApi, sharedPref, currentUser)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds user markers the same way mapEvents rebuilds event markers. Each located user gets
     * an inflated marker view with an interest-coloured border and icon, rendered straight into a
     * bitmap for iconCache and added hidden with a UserMarkerTag. The avatar is requested from
     * Glide asynchronously into an AvatarTarget that receives the same view, generator and user.
     * Clustering then runs off the main thread, and on every call after the first the camera zooms
     * to fit the search radius.
     */
    fun mapUsers(users: List<User>) {
        Logger.e("in mapUsers")
        mapViewModel.environment.analytics().trackMapUsers()
        clearUserMarkers()

        val clusterManager = UserMarkerController.clusterManager
        clusterManager.clearItems()
        for (user in users) {
            // Each user gets its own generator because the AvatarTarget created for that user
            // keeps a reference to it after this loop moves on.
            val iconGenerator = MarkerIconGenerator(UserMarkerController.contextRef?.get())
            val options: MarkerOptions? =
                if (user.location != null && user.location.latitude != null && user.location.longitude != null) {
                    val latLng = LatLng(user.location.latitude, user.location.longitude)
                    val pictureUrl = user.correctPictureUrl()
                    val context = UserMarkerController.contextRef?.get()!!
                    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
                    val inflater = context.getSystemService("layout_inflater") as LayoutInflater
                    val markerView = inflater.inflate(R.layout.map_marker, null)
                    val avatarView = markerView.findViewById<View>(R.id.user_dp) as CircleImageView
                    val interestView = markerView.findViewById<View>(R.id.imageViewInterest) as ImageView
                    avatarView.borderColor = ContextCompat.getColor(
                        UserMarkerController.contextRef?.get()!!, Interests.color(user.interest)
                    )
                    interestView.setImageDrawable(
                        Helpers.drawable(UserMarkerController.contextRef?.get()!!, Interests.userIcon(user.interest))
                    )
                    val request = Glide.with(UserMarkerController.contextRef?.get()!!.applicationContext)
                        .asBitmap().load(pictureUrl).placeholder(R.drawable.blank_avatar).centerCrop()
                    // The icon is made on the next lines without waiting for Glide, so it shows
                    // whatever avatarView holds at that moment, starting with the blank_avatar
                    // placeholder.
                    request.into(AvatarTarget(avatarView, iconGenerator, markerView, user))
                    iconGenerator.setContentView(markerView)
                    iconGenerator.setBackground(UserMarkerController.markerBackground)
                    val bitmap = iconGenerator.makeIcon()
                    UserMarkerController.iconCache[user.id] = bitmap
                    MarkerOptions().position(latLng).visible(false).alpha(0.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                } else {
                    null
                }
            if (options != null) {
                val marker = UserMarkerController.map?.addMarker(options)
                if (marker != null) {
                    val tag = UserMarkerTag(
                        user.id, user, UserMarkerController.markerSize, user.location.latLng
                    )
                    marker.tag = tag
                    UserMarkerController.markers.add(marker)
                    marker.alpha = 0.0f
                    clusterManager.addItem(tag)
                }
            }
        }
        // The zoom is read on the main thread because GoogleMap must be accessed there. Only the
        // clustering itself runs on Dispatchers.Default.
        val zoom = UserMarkerController.map!!.cameraPosition.zoom
        GlobalScope.launch(Dispatchers.Default) {
            UserMarkerController.updateClusters(zoom, false)
        }

        if (radiusCircleDrawn) {
            val map = googleMap!!
            Logger.e("zoomleve = %s", "zoomOutCurrentUserBasedOnRadiusButSearchLocation")
            val target = map.cameraPosition.target
            val circle = MapHelper.radiusCircle
            // zoom level at which the whole search radius fits on screen
            val zoomLevel = if (circle != null) {
                (16 - ln(circle.radius / 500) / ln(2.0)).toInt()
            } else {
                1
            }
            Logger.e("zoomleve = %s", zoomLevel)
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel.toFloat()))
        } else {
            radiusCircleDrawn = true
        }
    }

    /**
     * Passes this activity's deep-link data on to AuthActivity, then finishes this activity so
     * that back does not return to the map.
     */
    fun openAuth() {
        val intent = AuthActivity.createIntent(this)
        if (getIntent() != null && getIntent().data != null) {
            intent.data = getIntent().data
        }
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * Opens the card for a tapped place marker. It inflates the card stub when needed, highlights
     * the marker, finds the place in loadedPlaces by the PlaceMarkerTag id, fills the card, and
     * animates the camera to the place at the current zoom. A missing coordinate falls back to
     * 0.0, and a place that is not found leaves the card and camera untouched.
     */
    fun showPlaceMarker(m: Marker?) {
        m ?: return

        if (placeCardBinding == null) {
            binding.stubPlaceCard.inflate()
        }

        mapInteractor.selectMarker(m)

        val place =
            mapViewModel.loadedPlaces.value?.find { it.id == (m.tag as PlaceMarkerTag).id }

        place?.let {

            showPlaceCard(it)
            // Move Map to place marker when touching on marker
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        place.location.latitude ?: 0.0,
                        place.location.longitude ?: 0.0
                    ),
                    googleMap!!.cameraPosition.zoom
                )
            )
        }
    }

    /**
     * Searches around the camera centre, not the user's position: users, events and places are all
     * fetched for that target. It does nothing while the map is not ready.
     */
    fun searchHere() {
        Logger.e("searchData")
        viewModel?.environment?.analytics()?.trackSearchHere()
        googleMap?.cameraPosition?.target?.let { target ->
            mapViewModel.fetchUserFromSearch(target)
            mapViewModel.fetchEventSearch(target)
            val location = Location()
            location.longitude = target.longitude
            location.latitude = target.latitude
            mapViewModel.fetchPlaces(location)
        }
    }

    /**
     * Handles a city picked from the autocomplete. It redraws the radius circle at that spot with
     * the user's radius, centres the map there, and fetches users and events but not places.
     * Without a current user it only records analytics, and googleMap!! means the map must be
     * ready.
     */
    fun onLocationPicked(it: Location) {
        viewModel?.environment?.analytics()?.trackCitySearch(it.locality)

        viewModel?.currentUser?.let { user ->
            val location = it.latLng
            Logger.e("redrawFromRadiusUpdate")
            MapHelper.redrawFromRadiusUpdate(location, user.radius.toInt(), googleMap, this)
            MapHelper.centerOn(location, googleMap!!)

            mapViewModel.fetchUserFromSearch(location)
            mapViewModel.fetchEventSearch(location)
        }
    }

    /**
     * Fade over 300 ms with no delay. Most visibility changes on this screen go through this
     * method or animateScale.
     */
    fun animateFade(view: View, show: Boolean) {
        ViewAnimations.fadeVisibility(view, show, 300, 0)
    }

    fun animateScale(view: View, show: Boolean) {
        ViewAnimations.scaleVisibility(view, show, 300, 0)
    }

    /**
     * Restores the place sheet to its peek height, shows its title and close button again, and
     * pads the place list by the same peek height.
     */
    fun resetPlaceSheet() {
        placeBottomSheet?.setPeekHeight(bottomSheetPeekHeight, true)
        Helpers.show(binding.textViewBottomSheetTitle)
        Helpers.show(binding.imageViewCloseBottomSheet)
        binding.recyclerViewPlace.setPadding(0, 0, 0, bottomSheetPeekHeight)
    }

    /**
     * Shows or hides the event card strip and its companion controls, while the map overlay
     * controls scale the opposite way. The early returns make repeat calls do nothing: showing
     * while the strip is visible, or hiding while it is GONE, returns at once. A tapped marker
     * still forces the hide path so that the fades run.
     */
    fun toggleSearchPanel(show: Boolean) {
        if (show && binding.recyclerViewEventMap.visibility == View.VISIBLE) {
            return
        }
        if (!show && binding.recyclerViewEventMap.visibility == View.GONE && !markerTapped) {
            return
        }
        binding.recyclerViewEventMap.visibility = if (show) View.VISIBLE else View.GONE
        animateFade(binding.recyclerViewEventMap, show)
        animateFade(binding.viewEventMapBackground, show)
        animateFade(binding.buttonRadiusSmall, show)
        animateFade(binding.buttonRadiusSmall, show)
        if (show) {
            Helpers.show(binding.fabCreateSmall)
        } else {
            Helpers.hide(binding.fabCreateSmall)
        }
        animateScale(binding.mapOverlayControls, !show)
        googleMap?.setPadding(0, 0, 0, mapBottomPadding)
    }

    /**
     * Switches among the three segments. It forwards the type to the view model, sets the label,
     * and animates the circles: the previous segment's circle shrinks from 32 dp to 8 dp while the
     * new one grows from 8 dp to 32 dp, both over 250 ms. The mapping assumes the cycle Events,
     * Place, People: type 2 shrinks the Events circle and grows the Place circle. It then hides
     * the place sheet and card and picks a label colour that suits the map style.
     */
    fun switchSegmentedUi(type: Int) {
        viewModel.iputs.switchSegmentedType(type)
        Logger.e("switchSegmentedUi + $type")
        when (type) {
            1 -> binding.textViewSegmented.text = getString(R.string.events)
            2 -> binding.textViewSegmented.text = getString(R.string.place)
            3 -> binding.textViewSegmented.text = getString(R.string.people)
        }

        Logger.e("animateSegmentedView %s", type)
        val shrinkAnimator = ValueAnimator.ofInt(EventMarkerController.dpToPx(32), EventMarkerController.dpToPx(8))
        val growAnimator = ValueAnimator.ofInt(EventMarkerController.dpToPx(8), EventMarkerController.dpToPx(32))
        shrinkAnimator.duration = 250L
        growAnimator.duration = 250L
        val interpolator = Interpolators.segmented
        growAnimator.interpolator = interpolator
        shrinkAnimator.interpolator = interpolator
        // the circle of the previous mode shrinks while the one of the new mode grows
        val shrinkView: ImageView = when (type) {
            1 -> binding.imageViewCirclePeople
            2 -> binding.imageViewCircleEvents
            3 -> binding.imageViewCirclePlace
            else -> binding.imageViewCircleEvents
        }
        val growView: ImageView = when (type) {
            1 -> binding.imageViewCircleEvents
            2 -> binding.imageViewCirclePlace
            3 -> binding.imageViewCirclePeople
            else -> binding.imageViewCircleEvents
        }
        shrinkAnimator.addUpdateListener(CircleSizeUpdater(shrinkView, 0))
        growAnimator.addUpdateListener(SizeUpdateListener(growView, 3))
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(shrinkAnimator, growAnimator)
        animatorSet.start()

        if (binding.bottomSheetPlace.visibility == View.VISIBLE) {
            Helpers.hide(binding.bottomSheetPlace)
        }
        // Hides the card sheet whenever its behavior exists and is not already hidden.
        val behavior = placeCardBottomSheet
        if (!(behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) && behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.textViewSegmented.setTextColor(
            ResourcesCompat.getColor(resources, R.color.darkGrey, theme)
        )
        // The label colour defaults to darkGrey. An aubergine, dark or night style while the
        // device is not in night mode, or a style override, switches it to whiteAnyMode. A style
        // override then replaces that with darkGreyAnyMode, so an override always ends as
        // darkGreyAnyMode.
        val mapStyle = viewModel.environment.sharedPref().mapSetting.mapStyle
        var darkStyle = false
        if (!MapHelper.isNightMode(this) && !mapStyle.isNullOrEmpty()) {
            darkStyle = when (mapStyle) {
                "map_aubergine", "map_dark", "map_night" -> true
                else -> false
            }
        }
        if (darkStyle || MapHelper.hasStyleOverride(this, mapStyle)) {
            binding.textViewSegmented.setTextColor(
                ResourcesCompat.getColor(resources, R.color.whiteAnyMode, theme)
            )
        }
        if (MapHelper.hasStyleOverride(this, mapStyle)) {
            binding.textViewSegmented.setTextColor(
                ResourcesCompat.getColor(resources, R.color.darkGreyAnyMode, theme)
            )
        }
    }

    /**
     * Replaces the matching user at the same index in the loaded list, then rebuilds every user
     * marker through mapUsers. The list is mutated in place through a MutableList cast. A user not
     * found in the list still triggers the rebuild, while a null user or an empty or missing list
     * does nothing.
     */
    fun updateCurrentUserMarker(user: User?) {
        var index = 0
        Logger.e("in updateCurrentUserMarker")
        val users = mapViewModel.loadedUser.value as MutableList<User>?
        if (users != null && user != null && users.isNotEmpty()) {
            for (item in users) {
                if (item.id == user.id) {
                    users.removeAt(index)
                    users.add(index, user)
                    break
                }
                index++
            }
            mapUsers(users)
        }
    }

    /**
     * Shows the search button once the camera target leaves MapHelper.searchBounds, or when no
     * bounds exist, but only while nothing is loading. A visible empty-filter button is swapped
     * out for it and remembered in searchButtonHidden. Moving back inside the bounds reverses both
     * steps.
     */
    fun updateSearchUIWhenMoving() {
        if (!searchAreaVisible) {
            return
        }
        val target = googleMap!!.cameraPosition.target
        val bounds = MapHelper.searchBounds
        if (bounds == null || target == null || !bounds.contains(target)) {
            if (binding.layoutLoading.visibility == View.GONE) {
                animateFade(binding.buttonSearch, true)
                if (binding.buttonEmptyFilterResult.visibility == View.VISIBLE) {
                    searchButtonHidden = true
                    animateFade(binding.buttonEmptyFilterResult, false)
                }
            }
        } else {
            Logger.e("updateSearchUIWhenMoving")
            if (binding.buttonSearch.visibility == View.VISIBLE) {
                animateFade(binding.buttonSearch, false)
            }
            if (searchButtonHidden) {
                animateFade(binding.buttonEmptyFilterResult, true)
                searchButtonHidden = false
            }
        }
    }

    /**
     * Inflates the main_activity layout with no parent and binds it through MainBinding.
     */
    override fun inflateBinding(): MainBinding {
        return MainBinding.bind(layoutInflater.inflate(R.layout.main_activity, null, false))
    }

    /**
     * Runs three independent checks, so one result can match more than one of them. Request code 1
     * with RESULT_OK reads a Place from the autocomplete intent and needs data to be non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3333 && isTrackingUser) {
            viewModel.triggerLocation()
            isTrackingUser = false
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val place = Autocomplete.getPlaceFromIntent(data!!)
            onLocationPicked(Location(place))
        }

        // The user left the update flow: watch the update state again
        val controller = inAppUpdateController
        // When the in-app update flow returns with anything other than RESULT_OK, the controller
        // is registered again and the update info is fetched once more, so that the update state
        // is watched again.
        if (controller != null && requestCode == controller.requestCode && resultCode != Activity.RESULT_OK) {
            val updateManager = controller.appUpdateManager
            updateManager.registerListener(controller)
            updateManager.appUpdateInfo.addOnSuccessListener(UpdateResumeListener(controller))
        }
    }

    /**
     * Unwinds the screen one layer per press, in order: the expanded event list, the community
     * sheet in people mode, the place sheet in user mode, a segment switch at zoom 7 or less, a
     * visible place card, then zooming out. For example, at zoom 9 one press zooms out to 8, the
     * next to 7, and the next opens the confirm-to-finish dialog. super.onBackPressed runs only
     * when the map is not ready.
     */
    override fun onBackPressed() {
        val listBehavior = eventBottomSheet
        if (listBehavior != null && listBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            listBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        // The community sheet is collapsed, and the press consumed, for any state other than 4. A
        // null state skips this step.
        if (isPeopleMode() && communityHandler.getSheetState() != null) {
            val state = communityHandler.getSheetState()
            if (state == null || state != 4) {
                // Move Back to People Maps
                communityHandler.collapse()
                return
            }
        }
        if (isUserMode()) {
            val behavior = placeBottomSheet
            // A null behavior also satisfies this condition, so in user mode the press is consumed
            // here even when there is no place sheet to collapse.
            if (!(behavior != null && behavior.state == BottomSheetBehavior.STATE_COLLAPSED)) {
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }
        if (isPeopleMode()) {
            // At zoom 7 or less, back moves people mode to segment 2 and user mode to segment 1
            // rather than zooming out.
            val zoom = googleMap?.cameraPosition?.zoom!!
            if (zoom <= 7f) {
                switchSegmentedUi(2)
                return
            }
        }
        if (isUserMode()) {
            val zoom = googleMap?.cameraPosition?.zoom!!
            if (zoom <= 7f) {
                switchSegmentedUi(1)
                return
            }
        }
        val cardBehavior = placeCardBottomSheet
        if (!(cardBehavior != null && cardBehavior.state == BottomSheetBehavior.STATE_HIDDEN)) {
            if (Helpers.isVisible(binding.bottomSheetPlace)) {
                placeCardBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                return
            }
        }
        val map = googleMap
        if (map != null) {
            val zoom = map.cameraPosition?.zoom!!
            Logger.e("camera position + $zoom")
            // CameraUpdateFactory.zoomOut lowers the zoom by 1. Above 7 each press steps out one
            // level, and at 7 or less the app asks before finishing.
            if (googleMap?.cameraPosition?.zoom!! > 7f) {
                googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            } else {
                MaterialAlertDialogBuilder(this)
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setMessage(R.string.dialog_finish_sytazo)
                    .setPositiveButton(R.string.confirmer) { _, _ -> this.finish() }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            return
        }
        super.onBackPressed()
    }

    /**
     * After any camera move it refreshes the search button, then reclusters for the active mode.
     * People and event modes recluster only when the zoom has moved at least 1 level from the last
     * recluster: with lastZoom 10, an idle at 10.6 does nothing, while 11.2 reclusters and stores
     * 11.2. User mode refreshes its place clusters on every idle.
     */
    override fun onCameraIdle() {
        updateSearchUIWhenMoving()

        // If the event controller has no map, the zoom stays at 10 and is compared with the last
        // stored zoom.
        var eventZoom = 10.0f
        if (isPeopleMode()) {
            val newZoom = UserMarkerController.map?.cameraPosition?.zoom ?: 10.0f
            val userZoom = UserMarkerController.lastZoom
            if (newZoom >= userZoom + 1 || newZoom <= userZoom - 1) {
                UserMarkerController.lastZoom = newZoom
                // The zoom is read on the main thread before clustering moves to
                // Dispatchers.Default, as in mapUsers.
                val zoom = UserMarkerController.map!!.cameraPosition.zoom
                GlobalScope.launch(Dispatchers.Default) {
                    UserMarkerController.updateClusters(zoom, true)
                }
            }
        }

        if (isEventMode()) {
            EventMarkerController.map?.cameraPosition?.let {
                eventZoom = it.zoom
            }
            val previousZoom = EventMarkerController.lastZoom
            if (eventZoom >= previousZoom + 1 || eventZoom <= previousZoom - 1) {
                EventMarkerController.lastZoom = eventZoom
                EventMarkerController.updateVisibleMarkers(true)
            }
        }
        if (isUserMode()) {
            mapInteractor.refreshClusters()
        }
    }

    /**
     * Only gesture moves feed cameraMoveSubject, so programmatic camera animations never select
     * the nearest event or place.
     */
    override fun onCameraMove() {
        if (cameraMoving) {
            googleMap?.cameraPosition?.target?.let {
                cameraMoveSubject.onNext(it)
            }
        }
    }

    override fun onCameraMoveStarted(p0: Int) {
        // 1 is GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, so any API or developer
        // animation clears the flag.
        cameraMoving = p0 == 1
    }

    /**
     * Builds the whole screen. It sets up auth and startup observers, the map fragment, lists and
     * their controllers, the Rx pipelines and click handlers, and then every view model observer
     * for badges, dialogs and sheets. The map itself is only usable after onMapReady. The splash
     * screen is installed before super.onCreate, as the splash library requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)

        authStateListener = AuthStateListener(this)
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener!!)

        // These three observers react to onboarding, login and auth redirects.
        viewModel.moveToOnboarding.observe(this, Observer(OnboardingRedirectHandler(this)))
        viewModel.triggerStartingFlow.observe(this, Observer(LoginHandler(this)))
        viewModel.moveToAuth.observe(this, Observer(StartupHandler(this)))

        // Starts on the events segment, which also sets the label and the circle sizes.
        switchSegmentedUi(1)
        inAppUpdateController = InAppUpdateController(this, viewModel.environment.appConfig())
        ConnectivityWatcher(this, viewModel.store.appState.connectivityChanged)

        displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        screenHeightPx = displayMetrics!!.heightPixels

        communityHandler.attach(this)

        eventBottomSheet = BottomSheetBehavior.from(binding.bottomSheetEvent)
        placeBottomSheet = BottomSheetBehavior.from(binding.bottomSheetPlace)

        // reuse the map fragment restored by the fragment manager
        if (mapFragment == null) {
            mapFragment =
                supportFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment?
        }

        Logger.e("user is " + (viewModel.environment.session().user != null))

        // don't recreate a map fragment if we have one
        if (mapFragment == null) {
            // A new fragment opens at the user's stored location at zoom 10. Without coordinates
            // it uses the LocationUtils FRANCE_LAT and FRANCE_LONG constants at zoom 7.
            val options = GoogleMapOptions()

            options.compassEnabled(false)
            options.useViewLifecycleInFragment(true)

            val userLocation = viewModel?.currentUser?.location
            val camPosition: CameraPosition =
                if (userLocation?.latitude != null && userLocation.longitude != null) {
                    CameraPosition.fromLatLngZoom(userLocation.latLng!!, 10f)
                } else {
                    CameraPosition.fromLatLngZoom(
                        LatLng(LocationUtils.FRANCE_LAT.toDouble(), LocationUtils.FRANCE_LONG.toDouble()), 7f
                    )
                }
            options.camera(camPosition)

            // The fragment is added under the same "mapFragment" tag that the lookup above
            // searches for, so a recreated activity reuses it instead of adding a second map.
            mapFragment = SupportMapFragment.newInstance(options)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.mapFragmentContainer, mapFragment!!, "mapFragment")
            transaction.commit()
        }

        // Triggers onMapReady on this activity, where the listeners and marker controllers are set
        // up.
        mapFragment?.getMapAsync(this)

        eventSortController = EventSortEpoxyController(mapViewModel.eventEpoxyInputs, this)
        eventMapController = EventMapController(this, mapViewModel.eventInput)

        // A LinearSnapHelper makes the event strip settle on a single card. EventMapScrollListener
        // reacts to scrolls of that strip.
        binding.recyclerViewEventMap.layoutManager = MapLayoutManager(this)
        val spacing = resources.getDimension(R.dimen.margin_cell_16).toInt()
        binding.recyclerViewEventMap.addItemDecoration(ABoiteSpace(spacing))
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(binding.recyclerViewEventMap)
        binding.recyclerViewEventMap.addOnScrollListener(EventMapScrollListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setController(eventSortController!!)
        binding.recyclerViewEventMap.setController(eventMapController!!)
        binding.recyclerViewPlace.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewPlace.setController(mapPlaceAdapter)
        binding.recyclerView.addOnScrollListener(BackToTopScrollListener())

        // One visibility tracker for each Epoxy list, so item visibility events fire for both the
        // sorted list and the map strip.
        val epoxyVisibilityTracker = com.airbnb.epoxy.EpoxyVisibilityTracker()
        val mapVisibilityTracker = com.airbnb.epoxy.EpoxyVisibilityTracker()
        epoxyVisibilityTracker.attach(binding.recyclerView)
        mapVisibilityTracker.attach(binding.recyclerViewEventMap)

        // combineLatest emits only after both subjects have emitted, and take(1) keeps just the
        // first result. MapReadyConsumer therefore runs once, on the UI thread, after both the map
        // and a refresh are ready. AutoDispose ends the subscription with the activity's
        // lifecycle.
        val readyObservable = Observable.combineLatest(refreshSubject, mapReadySubject, Helpers.readyCombiner)
        val scheduler = Schedulers.computation()
        val startObservable = readyObservable.observeOn(scheduler).take(1L).compose(Transformers.observeForUI())
        AutoDispose.autoDisposable<Boolean>(this).apply(startObservable)
            .subscribe(MapReadyConsumer(this))

        // debounce(500 ms) means that event lists pushed less than 500 ms apart only deliver the
        // last one. It is mapped by EventListMapper off the main thread, then delivered on the
        // main thread.
        val eventsObservable = eventsSubject.observeOn(scheduler)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map(EventListMapper(this))
            .observeOn(AndroidSchedulers.mainThread())
        AutoDispose.autoDisposable<List<Event>>(this).apply(eventsObservable)
            .subscribe(MainStreamCallbacks(this), ErrorLoggers.EVENTS)

        // distinctUntilChanged runs after the switch to the main thread, so a segment equal to the
        // previous one never reaches SegmentConsumer.
        val segmentObservable = segmentSubject.observeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
        AutoDispose.autoDisposable<Int>(this).apply(segmentObservable)
            .subscribe(SegmentConsumer(this))

        // throttleFirst keeps the first camera target in each 500 ms window. Targets that pass
        // CameraMovePredicate are mapped to the nearest event index, and repeats are dropped. The
        // selection happens in doOnNext on the main thread, so the subscriber ignores the values
        // and only handles errors.
        val eventSelection = cameraMoveSubject.observeOn(scheduler)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .filter(CameraMovePredicate(this))
            .map(NearestEventMapper(this))
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(NearestEventAction(this))
        AutoDispose.autoDisposable<Int>(this).apply(eventSelection)
            .subscribe(Consumers.IGNORE, Callbacks.ERROR)

        // Same shape as the event pipeline, but filtered by MainStreamCallbacks and mapped to a
        // list of place markers, which NearestPlaceAction applies on the main thread.
        val placeSelection = cameraMoveSubject.observeOn(scheduler)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .filter(MainStreamCallbacks(this))
            .map(NearestPlaceMapper(this))
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(NearestPlaceAction(this))
        AutoDispose.autoDisposable<List<Marker>>(this).apply(placeSelection)
            .subscribe(Consumers.IGNORE, Handlers.ERROR)

        ClickUtils.setOnClick(binding.containerDrawerMessage, DrawerMessageClick(this))
        ClickUtils.setOnClick(binding.buttonDrawerProfile, DrawerProfileClick(this))
        ClickUtils.setOnClick(binding.containerDrawerNotification, DrawerNotificationClick(this))
        ClickUtils.setOnClick(binding.containerDrawerEvent, DrawerEventClick(this))
        ClickUtils.setOnClick(binding.textViewSegmented, SegmentedTextClick(this))
        ClickUtils.setOnClick(binding.segmentedCircleContainer, SegmentedCircleClick(this))

        // 5 second debounce time
        binding.buttonReCenter.setOnClickListener(ThrottledClickListener(5000L, ReCenterClick(this)))
        ClickUtils.setOnClickDebounced(binding.fabCreate, FabCreateClick(this))
        ClickUtils.setOnClickDebounced(binding.fabCreateSmall, FabCreateSmallClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonFilter, FilterClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonFilterSmall, FilterSmallClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonRadiusSmall, RadiusSmallClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonEmptyFilterResult, EmptyFilterResultClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonRadius, RadiusClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonSearch, SearchClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonLocationError, LocationErrorClick(this))
        ClickUtils.setOnClick(binding.imageViewClose, CloseClick(this))
        ClickUtils.setOnClickDebounced(binding.buttonMap, MapButtonClick(this))
        ClickUtils.setOnClick(binding.buttonFilterList, FilterListClick(this))
        ClickUtils.setOnClick(binding.buttonBackToTop, BackToTopClick(this))
        ClickUtils.setOnClick(binding.buttonSearchLarge, SearchLargeClick(this))
        ClickUtils.setOnClick(binding.buttonSearchSmall, SearchSmallClick(this))
        ClickUtils.setOnClick(binding.imageViewCloseBottomSheet, CloseBottomSheetClick(this))

        Helpers.setVisible(binding.containerSearchSmall, true)
        Helpers.setVisible(binding.containerSearch, true)
        // Locked only when the session's permissions exist and report hasTeleportAccess as false.
        // A missing session or missing permissions count as unlocked. When locked, the search
        // button shows a lock icon.
        val teleportLocked: Boolean =
            viewModel?.environment?.session()?.permissions?.let { it.hasTeleportAccess == false } ?: false

        if (teleportLocked) {
            binding.buttonSearch.icon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_outline_lock_24, null)
        }

        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The place sheet behavior is fetched again from the same view and given a
        // PlaceSheetCallback, which rotates its arrow and reports its slide.
        val behavior = BottomSheetBehavior.from(binding.bottomSheetPlace)
        placeBottomSheet = behavior
        placeBottomSheet?.addBottomSheetCallback(PlaceSheetCallback(this))

        // Hides the top controls once the event sheet passes half of its height, and shows them
        // once it drops back. The two flags make each fade run once per crossing: for offsets 0.3,
        // 0.6, 0.7, 0.4 the controls hide at 0.6, nothing happens at 0.7, and they return at 0.4.
        // The premium banner follows them only for users who are not premium.
        viewModel.bottomSheedEventSlideOffset.observe(this) { offset ->
            val slideOffset = offset!!.toDouble()
            if (slideOffset > 0.5) {
                if (!bottomSheetExpanded) {
                    bottomSheetExpanded = true
                    bottomSheetCollapsedFlag = false
                    animateFade(binding.textViewSegmented, false)
                    animateFade(binding.containerDrawerEvent, false)
                    animateFade(binding.containerDrawerMessage, false)
                    animateFade(binding.buttonDrawerProfile, false)
                    animateFade(binding.containerDrawerNotification, false)
                    animateFade(binding.textViewProfileBadge, false)
                    animateFade(binding.segmentedCircleContainer, false)
                    if (premiumOfferBinding != null) {
                        val currentUser = viewModel.currentUser
                        if (currentUser != null && !currentUser.isPremium) {
                            animateFade(premiumOfferBinding!!.root, false)
                        }
                    }
                }
            } else if (!bottomSheetCollapsedFlag) {
                bottomSheetExpanded = false
                bottomSheetCollapsedFlag = true
                animateFade(binding.containerDrawerMessage, true)
                animateFade(binding.containerDrawerEvent, true)
                animateFade(binding.containerDrawerNotification, true)
                animateFade(binding.buttonDrawerProfile, true)
                // The restore path reads the current user with !!, so it expects the user LiveData
                // to hold a value by then.
                val user = viewModel.currentUserLiveData!!.value!!
                if (user.statistics.followRequestCount > 0) {
                    animateFade(binding.textViewProfileBadge, true)
                }
                animateFade(binding.segmentedCircleContainer, true)
                animateFade(binding.textViewSegmented, true)
                if (premiumOfferBinding != null) {
                    val currentUser = viewModel.currentUser
                    if (currentUser != null && !currentUser.isPremium) {
                        animateFade(premiumOfferBinding!!.root, true)
                    }
                }
            }
        }

        // The badge counts rooms with unread messages whose status is not rejected, pending or
        // deleted, plus pending rooms that have a last message. For example, an active room with 2
        // unread, a pending room with a message, and a rejected room with 1 unread give 1 + 1 = 2.
        // Zero hides the badge and tints the icon grey.
        viewModel.userRoom.observe(this) { rooms ->
            var unreadCount = 0
            for (r in rooms!!) {
                if (r.unreadCount.toInt() > 0 && !r.status.equals("rejected") && !r.status.equals(
                        "pending") && !r.status.equals("deleted")) {
                    unreadCount++
                }
            }
            unreadRoomCount = unreadCount

            var pendingCount = 0
            for (r in rooms) {
                if (r.status.equals("pending") && r.lastMessage != null) {
                    pendingCount++
                }
            }
            unreadRoomCount = pendingCount + unreadCount

            if (unreadRoomCount == 0) {
                binding.textViewMessageBadge.visibility = View.GONE
                binding.badgeMessage.visibility = View.GONE
                binding.imageViewMessage.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.darkGrey)
            } else {
                binding.badgeMessage.visibility = View.VISIBLE
                binding.imageViewMessage.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.whiteAnyMode)
                GradientAnimations.animateMessageGradient(binding.quatroGradeMessage)
                GradientAnimations.animateMessageScale(binding.quatroGradeMessage)
                binding.textViewMessageBadge.visibility = View.VISIBLE
                // Counts 1 to 9 are shown as numbers, and 10 or more shows "10+".
                if (unreadRoomCount < 10) {
                    binding.textViewMessageBadge.text = unreadRoomCount.toString()
                } else {
                    binding.textViewMessageBadge.text = "10+"
                }
            }
        }

        viewModel.errorMessage.observe(this) { message -> showError(message) }

        val currentUserLiveData = viewModel.currentUserLiveData
        if (currentUserLiveData != null) {
            // Refreshes the profile badge, avatar, verified mark and premium banner whenever the
            // user changes. A follow-request count of 0 hides the badge. Counts up to 10 are shown
            // as numbers and higher ones as "10+", so 10 reads "10" here but "10+" on the message
            // badge.
            currentUserLiveData.observe(this) { user ->
                if (user != null) {
                    // Notification Bridge
                    val followRequestCount = user.statistics.followRequestCount
                    if (followRequestCount != null && followRequestCount == 0) {
                        binding.badgeProfile.visibility = View.GONE
                        binding.textViewProfileBadge.visibility = View.GONE
                    } else if (followRequestCount != null) {
                        binding.textViewProfileBadge.visibility = View.VISIBLE
                        GradientAnimations.animateProfileGradient(binding.quatroGradeProfile)
                        GradientAnimations.animateProfileScale(binding.quatroGradeProfile)
                        binding.badgeProfile.visibility = View.VISIBLE
                        if (followRequestCount <= 10) {
                            binding.textViewProfileBadge.text = followRequestCount.toString()
                        } else {
                            binding.textViewProfileBadge.text = "10+"
                        }
                    } else {
                        binding.badgeProfile.visibility = View.GONE
                        binding.textViewProfileBadge.visibility = View.GONE
                    }

                    Glide.with(applicationContext)
                        .load(user.photoUrl)
                        .placeholder(R.drawable.blank_avatar)
                        .centerCrop()
                        .into(binding!!.imageViewProfile)

                    binding?.imageViewVerified?.let { verifiedView ->
                        Helpers.setVisible(verifiedView, user.isVerified)
                    }

                    Logger.e("PremiumOfferBottomSheet in ")
                    // Inflates the banner stub when needed, then restarts its countdown: the old
                    // timer is cancelled and replaced with one for
                    // PremiumOfferHelper.remainingMillis. A switcher factory is set only while the
                    // helper's matching factory field is null, and onDestroy clears those fields.
                    if (PremiumOfferHelper.shouldShowPermanentBanner()) {
                        Logger.e("PremiumOfferBottomSheet true ")

                        if (premiumOfferBinding == null) {
                            binding.stubPremiumOffer.inflate()
                            premiumOfferBinding?.root?.let { Helpers.show(it) }
                        }

                        // Restart the banner countdown
                        premiumOfferBinding?.let { banner ->
                            val remaining = PremiumOfferHelper.remainingMillis()
                            PremiumOfferHelper.countDownTimer?.cancel()
                            PremiumOfferHelper.countDownTimer = null
                            if (PremiumOfferHelper.topFactory == null) {
                                banner.textSwitcherTop.setFactory(TopSwitcherFactory(banner, 1))
                            }
                            if (PremiumOfferHelper.middleFactory == null) {
                                banner.textSwitcherMiddle.setFactory(MiddleSwitcherFactory(banner, 2))
                            }
                            if (PremiumOfferHelper.bottomFactory == null) {
                                banner.textSwitcherBottom.setFactory(BottomSwitcherFactory(banner, 1))
                            }
                            PremiumOfferHelper.countDownTimer = BannerCountDown(remaining, banner).start()
                        }

                        // Automatic bottom sheet on Map Entry, once a day
                        if (!viewModel.environment.sharedPref().isTodayPremiumOfferShown && !premiumOfferShownThisSession) {
                            premiumOfferShownThisSession = true
                            viewModel.environment.sharedPref().setPremiumOfferShownToday(Date().time)
                            PremiumOfferBottomSheet.newInstance("map")
                                .show(supportFragmentManager, "PREMIUM_OFFER")
                        }
                    } else {
                        // Not eligible: the banner is hidden and its pulse callbacks are removed
                        // from the handler.
                        premiumOfferBinding?.let { banner ->
                            banner.root?.let { Helpers.hide(it) }
                            handler.removeCallbacks(refreshTask)
                        }
                    }
                    Logger.e("PremiumOfferBottomSheet false ")
                }
            }
        }

        // Getting Unread Notifications
        viewModel.outputs.profileUnreadCount().observe(this) { count ->
            if (count != null && count == 0) {
                binding.badgeNotification.visibility = View.GONE
                binding.textViewNotificationBadge.visibility = View.GONE
                binding.imageViewNotification.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.darkGrey)
                return@observe
            }
            if (count != null) {
                binding.textViewNotificationBadge.visibility = View.VISIBLE
                if (binding?.quatroGradeNotification != null) {
                    // All six shared GradientAnimations animators are cancelled, including the
                    // message, profile and event ones started by other observers, before the
                    // notification animation starts.
                    GradientAnimations.messageGradientAnimator.cancel()
                    GradientAnimations.messageScaleAnimator.cancel()
                    GradientAnimations.profileGradientAnimator.cancel()
                    GradientAnimations.profileScaleAnimator.cancel()
                    GradientAnimations.eventGradientAnimator.cancel()
                    GradientAnimations.eventScaleAnimator.cancel()
                }
                binding?.quatroGradeNotification?.let {
                    GradientAnimations.animateNotification(it)
                }
                binding?.imageViewNotification?.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.whiteAnyMode)
                Handler(Looper.getMainLooper()).postDelayed({ binding.badgeNotification.animateScaleBounce(1.2f) }, 300L)
                binding?.badgeNotification?.visibility = View.VISIBLE
                if (count <= 50) {
                    binding.textViewNotificationBadge.text = count.toString()
                } else {
                    binding.textViewNotificationBadge.text = "50+"
                }
            } else {
                binding.badgeNotification.visibility = View.GONE
                binding.textViewNotificationBadge.visibility = View.GONE
                binding.imageViewNotification.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.darkGrey)
            }
        }

        viewModel.showMockLocationError.observe(this) { shown ->
            shown!!
            // Reacts to a mock-location signal. shown!! throws if the value is null, and the
            // dialog has a single "ok" button handled by DialogClickListener(0).
            val builder = MaterialAlertDialogBuilder(this)
            builder.setMessage(getString(R.string.mock_location_error_message))
            builder.setTitle(getString(R.string.mock_location_error_title))
                .setPositiveButton("ok", DialogClickListener(0))
                .create()
                .show()
        }

        // The dialog is shown only when requested, the activity is not finishing, and the dialog
        // is not already added. Otherwise a visible dialog is dismissed with
        // dismissAllowingStateLoss, which also works after the state has been saved.
        viewModel.showConnectivityDialog.observe(this) { show ->
            if (connectivityDialog == null) {
                connectivityDialog = ConnectivityDialog()
            }
            if (show && !isFinishing) {
                if (!connectivityDialog.isAdded) {
                    connectivityDialog.show(supportFragmentManager, "ConnectivityDialog")
                }
            } else if (connectivityDialog.isVisible) {
                connectivityDialog.dismissAllowingStateLoss()
            }
        }

        viewModel.showEventRating.observe(this) { eventId ->
            showEventRating(eventId)
        }

        // Picks the sheet that follows creating an event. With 12 hours being 43200000 ms, an
        // event starting in 5 hours (18000000 ms) gets the last-minute sheet if it is boostable,
        // while one starting in 20 hours gets the share sheet. An event whose start has already
        // passed also counts as not later.
        viewModel.showEventCreatedSuccessDialgo.observe(this) { data ->
            val dateStart = data.first?.dateStart!!
            // events starting within the next 12 hours get the last minute sheet
            val startsLater = dateStart.time - Date().time > 43200000L
            if (!startsLater) {
                val event = data.first
                if (event == null || event.boostable) {
                    val lastMinuteEvent = data.first as Event
                    val fragment = LastMinuteBottomSheet()
                    val bundle = Bundle()
                    bundle.putSerializable("com.sytazo.app.event", lastMinuteEvent)
                    bundle.putString("com.sytazo.app.screen.from", "event_create")
                    fragment.arguments = bundle
                    fragment.show(supportFragmentManager, "BottomSheetLastMinute")
                    return@observe
                }
            }
            data.first?.let { event ->
                ShareEventFragment.newInstance(event, 3)
                    .show(supportFragmentManager, "ShareEventFragment")
            }
        }

        // Builds the thanks dialog on a transparent window, plays the success sound, and sets the
        // card and share button to scale 0 and alpha 0. They then pop in together over 350 ms with
        // an overshoot. The prepared AnimatorSet goes to DeferredUiUpdate, which is posted 800 ms
        // after the dialog is shown.
        viewModel.showDonationThanks.observe(this) {
            val activity: Activity = this
            val dialogBinding = DialogSupportThanksBinding.bind(
                activity.layoutInflater.inflate(R.layout.dialog_support_thanks, null, false)
            )
            val builder = MaterialAlertDialogBuilder(
                activity,
                R.style.ThemeOverlay_App_MaterialAlertDialog_NOEnterAnimation
            )
            builder.setView(dialogBinding.root)
            builder.setCancelable(true)
            val dialog = builder.create()

            // A colour of 0 is fully transparent, so only the layout's own card is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))

            Helpers.hide(dialogBinding.animationBird)

            // Trigger celebration sound
            MediaPlayer.create(activity, R.raw.success).start()
            val shareButton = dialogBinding.buttonShare
            ClickUtils.setOnClick(shareButton, ShareThanksClick(dialog))

            // Card and share button start hidden and pop in
            val card = dialogBinding.cardSuccess
            card.scaleX = 0.0f
            card.scaleY = 0.0f
            card.alpha = 0.0f
            shareButton.scaleX = 0.0f
            shareButton.scaleY = 0.0f
            shareButton.alpha = 0.0f

            val animatorSet = AnimatorSet()
            animatorSet.interpolator = OvershootInterpolator()
            animatorSet.duration = 350L
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(card, "scaleX", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(card, "scaleY", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(shareButton, "scaleX", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(shareButton, "scaleY", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(card, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(shareButton, "alpha", 0.0f, 1.0f)
            )
            animatorSet.addListener(ThanksAnimatorListener(dialogBinding))
            dialog.show()

            Handler(Looper.getMainLooper()).postDelayed(DeferredUiUpdate(1, dialogBinding, animatorSet), 800L)
        }

        viewModel.showVerifyDone.observe(this) {
            VerifySuccessDialog().show(supportFragmentManager, "success")
        }

        // Check for Donate in dashboard action
        viewModel.showDonateDialogFromIntent.observe(this) {
            // The support dialog needs the loaded products. A signal that arrives before they load
            // is dropped, not queued.
            if (viewModel.supportUsProducts.value != null) {
                PremiumDialogs.showSupportUs(
                    this,
                    "deeplink",
                    viewModel.supportUsProducts.value,
                    viewModel.environment.billing()
                )
            }
        }

        viewModel.showNewcomerPack.observe(this) { product ->
            val sharedPref = viewModel.environment.sharedPref()
            product!!
            // The tag check keeps a second newcomer sheet from stacking on one that is already
            // open. The shown time is recorded only when a sheet is actually shown.
            if (supportFragmentManager.findFragmentByTag("NewcomerFragment") == null) {
                NewcomerFragment.newInstance(product)
                    .show(supportFragmentManager, "NewcomerFragment")
                sharedPref.setLastNewcomerOfferShown()
            }
        }

        viewModel.showDonateFromRating.observe(this) {
            if (viewModel.supportUsProducts.value != null) {
                val products = viewModel!!.supportUsProducts.value
                PremiumDialogs.showSupportUs(
                    this,
                    "event_rating",
                    products,
                    viewModel!!.environment.billing()
                )
            }
        }

        // The event badge is binary: any event today shows a fixed "1" with its gradient and scale
        // animations.
        viewModel.hasEventToday.observe(this) { hasEvent ->
            if (hasEvent) {
                binding.badgeEvent.visibility = View.VISIBLE
                binding.textViewEventBadge.visibility = View.VISIBLE
                binding.textViewEventBadge.text = "1"
                GradientAnimations.animateEventGradient(binding.quatroGradeEvent)
                GradientAnimations.animateEventScale(binding.quatroGradeEvent)
                binding.imageViewEvent.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.whiteAnyMode)
            } else {
                binding.textViewEventBadge.visibility = View.GONE
                binding.badgeEvent.visibility = View.GONE
                binding.imageViewEvent.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.darkGrey)
            }
        }

        // Every purchase update is forwarded to the view model to be handled and acknowledged.
        viewModel.environment.billing().purchaseUpdates.observe(this) { purchase ->
            viewModel.iputs.handleAndAknowledgeSupportUsPurchase(purchase)
        }

        // Setup Map Model
        val model = mapViewModel
        model.loading.observe(this) { isLoadingVisible ->
            switchLoadingUI(isLoadingVisible!!)
        }

        model.mapStyleChanged.observe(this) { style ->
            MapHelper.applyMapStyle(this, style!!, googleMap)
        }

        // locationError!! expects a non-null value. An error also hides the loading layout, so the
        // error button is not covered.
        model.locationError.observe(this) { locationError ->
            val isError = locationError!!
            Logger.e("location error")
            binding.layoutLoading.visibility = View.GONE
            binding.buttonLocationError.visibility = if (!isError) View.GONE else View.VISIBLE
        }

        model.showInterestFullPremium.observe(this) {
            PremiumDialogs.showPremium(this, null, "interested_full")
        }

        // An empty locality uses the plain sheet title. Otherwise the city is formatted into the
        // title, and the same locality is passed to the community sheet.
        model.localityName.observe(this) { locality ->
            if (locality.isNullOrEmpty()) {
                binding.textViewEventBottomSheetTitle.text = getString(R.string.event_bottomsheet_title)
            } else {
                binding.textViewEventBottomSheetTitle.text =
                    getString(R.string.event_bottomsheet_title_with_city).format(locality)
            }

            communityHandler.setLocality(locality)
        }

        model.showShareEvent.observe(this) { event ->
            shareEvent("map", event)
        }

        // Switch back to discovery mode
        model.openDiscoverPlace.observe(this) {
            openDiscoverPlace()
        }

        // Opens ShareEventFragment with only a source argument and no event, under the
        // "AddFriendsFragment" tag.
        model.showAddFriendsDialog.observe(this) {
            val bundle = Bundle()
            bundle.putString("com.sytazo.app.screen.from", "map_bottom_sheet")
            val fragment = ShareEventFragment()
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "AddFriendsFragment")
        }

        // The newcomer info sheet cannot be cancelled, so dismissing it is left to the OK button's
        // NewcomerOkClick.
        model.newcomersInfo.observe(this) {
            val activity: Activity = this
            val bottomSheetDialog = BottomSheetDialog(activity)
            val sheetBinding = NewcomerInfoBinding.inflate(activity.layoutInflater)
            bottomSheetDialog.setContentView(sheetBinding.root)
            bottomSheetDialog.setCancelable(false)

            sheetBinding.textViewTitle.text = activity.getText(R.string.event_newcomer_title)
            sheetBinding.textViewInfo.text = activity.getText(R.string.event_newcomer_info)
            val okButton = sheetBinding.textViewOk
            okButton.text = activity.getString(R.string.ok)
            ClickUtils.setOnClick(okButton, NewcomerOkClick(bottomSheetDialog))
            bottomSheetDialog.show()
        }

        model.openCampaignLink.observe(this) { campaign ->
            BottomSheetWebView.newInstance(campaign.link ?: "www.mapapp.example")
                .show(supportFragmentManager, "BottomSheetWebView")
        }

        // Only FRIEND and PROMOTED list types open EventListActivity. Any other type is ignored.
        model.openEventList.observe(this) { type ->
            if (type == MapEventSection.ListType.FRIEND) {
                startActivity(EventListActivity.newIntent(this, "friends", "map_bottom_sheet_friends"))
            } else if (type == MapEventSection.ListType.PROMOTED) {
                startActivity(EventListActivity.newIntent(this, "pros", "map_bottom_sheet_pro"))
            }
        }

        // Hiding promoted content is allowed with the sponsored-filter permission or for premium
        // users. Anyone else gets the premium dialog.
        model.showHidePromotedContent.observe(this) { user ->
            val hasSponsoredFilter = user.permissions.hasActivitiesSponsoredFilter
            if (!hasSponsoredFilter && !user.isPremium) {
                PremiumDialogs.showPremium(this, null, "sponsored_hide")
            } else {
                startActivity(FilterEventActivity.newIntent(this))
            }
        }

        binding.root.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 0))
        // Inflate these only on demand to save memory
        binding.stubPremiumOffer.setOnInflateListener(PremiumStubInflateListener(this, 0))
        binding.stubPlaceCard.setOnInflateListener(PlaceCardStubInflateListener(this))

        // Asks for location permissions at the end of setup. onMapReady checks the grants on its
        // own, so the location layer is enabled only if a permission is already granted when the
        // map arrives.
        ActivityCompat.requestPermissions(this, PermissionUtils.getLocationPermissions(), 4545)
    }

    /**
     * The countdown timer and switcher factories live in PremiumOfferHelper outside this activity.
     * Clearing them here stops the timer and makes the next banner setup install fresh factories.
     */
    override fun onDestroy() {
        PremiumOfferHelper.countDownTimer?.cancel()
        PremiumOfferHelper.countDownTimer = null
        PremiumOfferHelper.topFactory = null
        PremiumOfferHelper.middleFactory = null
        PremiumOfferHelper.bottomFactory = null
        super.onDestroy()
    }

    /**
     * A tap on empty map hides the event strip, unselects event markers and clears markerTapped.
     * In user mode it also brings back the collapsed place sheet, hides the place card and
     * unselects the place marker.
     */
    override fun onMapClick(latLng: LatLng) {
        toggleSearchPanel(false)
        EventMarkerController.unselectMarkers()
        markerTapped = false

        if (isUserMode()) {
            if (binding.bottomSheetPlace.visibility != View.VISIBLE) {
                Helpers.show(binding.bottomSheetPlace)
            }
            resetPlaceSheet()
            placeBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            placeCardBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
            mapInteractor.unselectMarker()
        }
    }

    /**
     * Runs once the map exists. It attaches the camera and click listeners, emits on
     * mapReadySubject, sets a minimum zoom of 5, and points the event and user marker controllers
     * at this map with a weak application context. It loads the user marker icons for the stored
     * marker type, starts the place controller, and only then registers the map-dependent view
     * model observers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Logger.e("in onMapReady")
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnMapClickListener(this)
        mapReadySubject.onNext(true)
        googleMap.setMinZoomPreference(5.0f)
        this.googleMap = googleMap

        EventMarkerController.contextRef = WeakReference<Context>(applicationContext)
        EventMarkerController.map = googleMap
        EventMarkerController.clusterManager.listener = EventMarkerController.itemListener
        EventMarkerController.setMarkerType(
            (Helpers.appComponent as AppComponent).environment().sharedPref().mapSetting.markerType
        )

        UserMarkerController.contextRef = WeakReference<Context>(applicationContext)
        UserMarkerController.map = googleMap
        UserMarkerController.clusterManager.listener = UserMarkerController.itemListener
        // Marker type 0 uses plain circles, 1 uses bordered circles and 2 uses circles with the
        // border inside, each in five interest colours. Any other type leaves interestIcons empty
        // after the clear.
        val markerType =
            (Helpers.appComponent as AppComponent).environment().sharedPref().mapSetting.markerType
        val interestIcons = UserMarkerController.interestIcons
        interestIcons.clear()
        val green = R.color.interest_green
        val purple = R.color.interest_purple
        val orange = R.color.interest_orange
        val pink = R.color.interest_pink
        val blue = R.color.interest_blue
        when (markerType) {
            0 -> {
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_blue, "fromBitmap(...)", interestIcons, blue)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_pink, "fromBitmap(...)", interestIcons, pink)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_orange, "fromBitmap(...)", interestIcons, orange)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_purple, "fromBitmap(...)", interestIcons, purple)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_green, "fromBitmap(...)", interestIcons, green)
            }
            1 -> {
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_blue_border, "fromBitmap(...)", interestIcons, blue)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_pink_border, "fromBitmap(...)", interestIcons, pink)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_orange_border, "fromBitmap(...)", interestIcons, orange)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_purple_border, "fromBitmap(...)", interestIcons, purple)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_green_border, "fromBitmap(...)", interestIcons, green)
            }
            2 -> {
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_blue_border_inside, "fromBitmap(...)", interestIcons, blue)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_pink_border_inside, "fromBitmap(...)", interestIcons, pink)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_orange_border_inside, "fromBitmap(...)", interestIcons, orange)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_purple_border_inside, "fromBitmap(...)", interestIcons, purple)
                MarkerBitmaps.put(UserMarkerController.contextRef?.get()!!,
                    R.drawable.shape_circle_marker_green_border_inside, "fromBitmap(...)", interestIcons, green)
            }
        }

        mapInteractor.init(this, googleMap)

        // One granted location permission is enough to show the my-location dot. The built-in
        // my-location button is turned off.
        val locationPermissions = PermissionUtils.getLocationPermissions()
        var granted = false
        for (permission in locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                granted = true
                break
            }
        }
        if (granted) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }

        val model = mapViewModel
        // Applies the initial map style if the view model already has one. Later changes arrive
        // through mapStyleChanged.
        val style = model.mapStyleInit.value
        if (style != null) {
            MapHelper.applyMapStyle(this, style, this.googleMap)
            Logger.e("in mapStyleInit")
        }
        // These observers are registered here, not in onCreate, so that marker, list and camera
        // updates only arrive once googleMap is set.
        model.currentUserLiveData?.observe(this, Observer(CurrentUserMarkerObserver(this)))
        model.drawerStateUpdated.observe(this, Observer(DrawerStateObserver(this)))
        model.loadedUser.observe(this, Observer(LoadedUsersObserver(this)))
        model.loadedEvent.observe(this, Observer(LoadedEventsObserver(this)))
        model.loadedPlaces.observe(this, Observer(LoadedPlacesObserver(this)))
        model.horizontaleListEvent.observe(this, Observer(HorizontalEventsObserver(this)))
        model.createEventClick.observe(this, Observer(CreateEventClickObserver(this)))
        model.showAppRatingDialog.observe(this, Observer(AppRatingObserver(this)))
        model.eventClicked.observe(this, Observer(EventClickedObserver(this)))
        model.eventMapClicked.observe(this, Observer(EventMapClickedObserver(this)))
        model.openPlace.observe(this, Observer(OpenPlaceObserver(this)))
        model.viewMapState.observe(this, Observer(ViewMapStateObserver(this)))
        LiveDataUtils.observeNonNull(model.scrollToTop, this, ScrollToTopHandler(this, 0))
        model.showEmptyResultCauseOfFilter.observe(this, Observer(EmptyFilterResultObserver(this)))
        model.filterCount.observe(this, Observer(FilterCountObserver(this)))
        model.locationUpdated.observe(this, Observer(LocationUpdatedObserver(this)))
        model.radiusUpdated.observe(this, Observer(RadiusUpdatedObserver(this)))
        model.showNewComer.observe(this, Observer(NewcomerObserver(this)))
        model.updateCitySearch.observe(this, Observer(CitySearchObserver(this)))
    }

    /**
     * Handles a marker tap according to the mode, and always returns true, which stops the map's
     * default centre-and-info-window behavior. In people mode, a tap during a community selection
     * selects the user. Otherwise it opens the profile: the own profile through ProfileActivity,
     * any other through Navigation. Event mode shows the strip, scrolls to the event and selects
     * its marker. User mode opens the place card as showPlaceMarker does.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        markerTapped = true
        binding.root.performHapticFeedback(6)

        if (isPeopleMode() && marker.tag is UserMarkerTag) {
            val selection = communityHandler.selectionState().value
            if (selection != null && selection.isSelecting) {
                val user = (marker.tag as UserMarkerTag).user
                if (user != null) {
                    communityHandler.selectUser(user)
                }
            } else {
                val user = (marker.tag as UserMarkerTag).user
                if (user != null && user.id != null) {
                    // Comparing with CurrentUser.id() sends the user's own marker to
                    // ProfileActivity with a "userSelf" extra instead of the public profile.
                    if (user.id == CurrentUser.id()) {
                        val intent = Intent(this, ProfileActivity::class.java)
                        intent.putExtra("com.sytazo.app.userSelf", user)
                        startActivity(intent)
                    } else {
                        Navigation.openUserProfile(this, user, "map")
                    }
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
                }
            }
        }

        if (isEventMode()) {
            toggleSearchPanel(true)
            val events = mapViewModel.loadedEvent.value as List<Event>?
            val event = events?.firstOrNull { it.getid() == (marker.tag as EventMarkerTag).id }
            if (event != null) {
                binding.recyclerViewEventMap.scrollToPosition(eventMapController!!.getItemPosition(event))
                EventMarkerController.selectMarker(marker, event)
            }
        }

        if (isUserMode()) {
            if (placeCardBinding == null) {
                binding.stubPlaceCard.inflate()
            }

            mapInteractor.selectMarker(marker)

            val place =
                mapViewModel.loadedPlaces.value?.find { it.id == (marker.tag as PlaceMarkerTag).id }

            place?.let {
                showPlaceCard(it)
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            place.location.latitude ?: 0.0,
                            place.location.longitude ?: 0.0
                        ),
                        googleMap!!.cameraPosition.zoom
                    )
                )
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Stops the banner pulse while the activity is not visible. Nothing in this class posts
        // refreshTask again on resume.
        handler.removeCallbacks(refreshTask)
    }

    /**
     * Fills the inflated place card and expands its sheet. It does nothing when the card binding
     * is null. It records a content view, loads the photos into the carousel, and lays out the
     * place types in a horizontal staggered grid with d.spanForType rows. The type list, the inner
     * layout and the card root all open PlaceDetailActivity for this place.
     */
    fun showPlaceCard(d: Place) {
        placeCardBinding?.let { card ->
            viewModel.environment.analytics()
                .trackContentView("place_card", "map", d.id)

            d.photos?.let { photos ->
                placeCarouselAdapter.setPhotos(photos, d)
            }

            val epoxyController = PlaceTypeAdapter(from = "place_card")
            // Configure recycler view
            val layoutManager = StaggeredGridLayoutManager(
                d.spanForType,
                StaggeredGridLayoutManager.HORIZONTAL
            )
            val typeList = card.recyclerViewPlaceType
            typeList.layoutManager = layoutManager
            typeList.setController(epoxyController)
            epoxyController.setPlace(d)

            // The carousel is reset to the first photo, so a card reused for another place does
            // not open mid-gallery.
            card.recyclerViewCarousel.scrollToPosition(0)
            PlaceViews.bindName(card.textViewplaceName, d)
            card.textViewAddress.text = d.location.address
            Helpers.setVisible(card.badgeUserChoice, d.promoted)
            PlaceViews.bindPromotedText(card.textViewPromotedText, d)

            Helpers.hide(card.buttonDiscover)

            ClickUtils.setOnClick(typeList) { _ ->
                PlaceDetailActivity.PlaceDetailLauncher.start(this, "place_card", d.id)
            }
            ClickUtils.setOnClick(card.constraintLayout20) { _ ->
                PlaceDetailActivity.PlaceDetailLauncher.start(this, "place_card", d.id)
            }
            ClickUtils.setOnClick(card.root) { _ ->
                PlaceDetailActivity.PlaceDetailLauncher.start(this, "place_card", d.id)
            }
            placeCardBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** set once the card carousel has scrolled once; the first scroll selects no marker */
    var scrollReady = false

    /** the place card's photo carousel adapter */
    val placeCarouselAdapterLazy: Lazy<PlaceCarouselAdapter> = lazy { placeCarouselAdapter }

    /** the place card sheet's callback: rotates its arrow and reports its slide to the map */
    class PlaceSheetCallback(activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Both sheet events are forwarded unchanged to one ArrowRotateCallback built for this
         * activity.
         */
        private val callback = ArrowRotateCallback(activity)

        override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)

        override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
    }

    /** the premium offer banner's click: opens the premium offer sheet */
    class PremiumOfferClick(activity: MainActivity) : (View) -> Unit by com.sytazo.app.PremiumOfferClick(activity)

    // Shows the back to top button once the expanded event list is scrolled past its first items
    inner class BackToTopScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Acts only while the event sheet is expanded and the list has a visible item, since -1
         * means none. From index 3 onward the button scales in, and at index 0 to 2 it is hidden.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePosition != -1) {
                val behavior = eventBottomSheet
                if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    if (firstVisiblePosition > 2) {
                        if (binding.buttonBackToTop.visibility != View.VISIBLE) {
                            animateScale(binding.buttonBackToTop, true)
                        }
                    } else {
                        Helpers.hide(binding.buttonBackToTop)
                    }
                }
            }
        }
    }
}
