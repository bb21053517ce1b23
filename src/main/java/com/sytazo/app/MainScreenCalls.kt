/*
 * Mostly one-line forwards that behave exactly like their targets, and some are synonyms, such as
 * switchMode and selectTab, or active and isOpen. A few add behaviour: slideView runs a 250 ms
 * slide and sets visibility around it, and mapUsers drops non-user items before drawing. emitAuth
 * sets the crash report user id, and requestLocation reaches the location service through the
 * global component.
 */
package com.sytazo.app

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.di.AppComponent
import app.map.PlaceMarkerController
import app.repository.UserRepository
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sytazo.app.models.User
import com.sytazo.app.ui.community.CommunitySheet
import community.CommunityState
import holder.ComponentHolder

/*
 * The members the map screen's listeners call on MainActivity, its view model and helpers under names those classes
 * don't declare, joined to the members that do the work.
 */

/** true while the map shows events (mode 1) */
val MainActivity.isEventMode: Boolean
    get() = isEventMode()

/** shows the loader of the map search (or hides it and brings the search button back) */
fun MainActivity.Companion.setLoadingVisible(activity: MainActivity, visible: Boolean) = activity.switchLoadingUI(visible)

/** opens the places mode with the place sheet down */
fun MainActivity.Companion.openDiscoverPlace(activity: MainActivity) = activity.openDiscoverPlace()

/** switches the map to a mode: 1 events, 2 places, 3 people */
fun MainActivity.switchMode(mode: Int) = switchSegmentedUi(mode)

/** switches the map to a mode: 1 events, 2 places, 3 people */
fun MainActivity.selectTab(mode: Int) = switchSegmentedUi(mode)

/** the mode after events: the places, with the place sheet down */
fun MainActivity.showEvents() = openDiscoverPlace()

/** shows or hides the event card carousel and its controls */
fun MainActivity.toggleSearchPanel(open: Boolean) = toggleSearchPanel(show = open)

/** fades a view in or out */
fun MainActivity.fadeView(view: View, show: Boolean) = animateFade(view, show)

/** the drawer is closed: the drawer button comes back */
fun MainActivity.layoutCenter() = animateFade(binding.drawerButton, true)

/**
 * Slides a panel down out of sight ([isInvisible]) or back up into place. The panel is made visible before it slides
 * up and gone once it has slid down.
 */
fun MainActivity.slideView(view: View, isInvisible: Boolean) {
    // Cancelling first stops any running slide, and a cancelled ViewPropertyAnimator does not run
    // its end action, so a quick hide then show cannot set GONE after the view came back.
    view.animate().cancel()
    if (isInvisible) {
        // Hiding a view that is already not VISIBLE returns at once, so a hidden or gone panel
        // does not slide again.
        if (view.visibility != View.VISIBLE) return
        // Slides down by the view's own height; for example, a 300 px panel reaches translationY
        // 300 after 250 ms and only then becomes GONE.
        view.animate().translationY(view.height.toFloat()).setDuration(250L).withEndAction { view.visibility = View.GONE }.start()
    } else {
        // Made visible before it slides, so the slide up can be seen; translationY 0 puts the
        // panel back at its laid-out position.
        view.visibility = View.VISIBLE
        view.animate().translationY(0f).setDuration(250L).start()
    }
}

/** the map button: the event sheet goes back down, so the map shows */
fun MainActivity.onMapButtonClicked() {
    // With no event sheet, the ?. makes this call do nothing.
    eventBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
}

/** refreshes the map's content (the map start-up step runs again once the map is ready) */
fun MainActivity.refreshData() = refreshSubject.onNext(true)

/** puts the loaded people on the map; items that are not users are skipped */
@JvmName("mapLoadedUsers")
fun MainActivity.mapUsers(users: List<Any?>) = mapUsers(users.filterIsInstance<User>())

/** the signed-in Firebase user: crash reports carry its id */
fun MainViewModel.emitAuth(user: FirebaseUser) = FirebaseCrashlytics.getInstance().setUserId(user.uid)

/** the community sheet's state, under the name the map listeners read it by */
val CommunitySheet.communityState: MutableLiveData<CommunityState>
    get() = getState()

/** shows (true) or hides the community sheet */
fun CommunitySheet.updateConnectivity(visible: Boolean) = setVisible(visible)

/** lists the people in the community sheet */
fun CommunitySheet.showUsers(users: List<User>?) = setUsers(users)

/** pads the community sheet by the system bars */
fun CommunitySheet.applyWindowInsets(insets: WindowInsets) = applyInsets(insets)

/** true while the community sheet is shown */
val CommunityState.active: Boolean
    get() = showCommunity

/** true while the community sheet is shown */
val CommunityState.isOpen: Boolean
    get() = showCommunity

/** the place marker nearest to a point, or null */
fun PlaceMarkerController.markerFor(target: LatLng): Marker? = findNearestMarker(target)

/** the app rating dialog was shown */
fun Analytics.markRatingDialogShown() = trackAppRatingShown()

/** people were loaded on the map */
fun Analytics.notifyUsersLoaded() = trackViewUsersResults()

/** asks the location tracker for a new location (it needs the main thread) */
fun UserRepository.requestLocation() = (ComponentHolder.component as AppComponent).componentGraph().locationService().requestLocation()

/** the messenger's shimmer placeholder, bound once its stub is inflated */
var com.sytazo.app.ui.messenger.MessengerActivity.temp: app.ui.binding.ShimmerPlaceholderBinding?
    get() = shimmerBinding
    set(value) {
        // Writes the activity's shimmerBinding field directly, so reading temp afterwards gives
        // the same binding, or null once it is cleared.
        shimmerBinding = value
    }

/** the friends screen's inputs (its view model's) */
val com.sytazo.app.ui.friends.FriendsActivity.inputs: app.friends.FriendsScreenCallbacks
    get() = viewModel.inputs
