/*
 * Most declarations are single-expression forwards with no logic of their own, and several names
 * lead to the same member. Two add a step: shareEvent tags the sheet's arguments before showing
 * it, and observeNonNull filters nulls out of a LiveData. The mutable properties read and write
 * MainActivity fields directly, so a value set under one name is read under the other.
 */
package com.sytazo.app

import analytics.Analytics
import app.share.ShareEventBottomSheet
import com.sytazo.app.models.Event
import com.sytazo.app.models.place.Place

/*
 * Members the map screen calls under names its classes don't declare, joined to the members that
 * do the work.
 */

/** the map drew the events around (analytics: events results viewed) */
fun Analytics.trackMapEvents() = trackViewEventsResults()

/** the map drew the people around (analytics: users results viewed) */
fun Analytics.trackMapUsers() = trackViewUsersResults()

/** the user searched the area the map shows */
fun Analytics.trackSearchHere() = trackMapSearchClicked()

/** the user picked a city to move the map to */
fun Analytics.trackCitySearch(city: String?) = trackMapSearchCity(city)

/** the user looked at an item (a place card) of a screen */
fun Analytics.trackContentView(screen: String?, from: String?, id: String) = trackScreenItemViewed(screen, from, id)

/** the rows of the place card's type list */
val Place.spanForType: Int
    get() = getSpanForType()

/** shows an error message of the view model as a toast (nothing for an empty one) */
fun MainActivity.showError(message: String?) = showToastIfNotEmpty(message)

/** the share sheet of an event, opened from the map ([from] names the screen for analytics) */
fun MainActivity.shareEvent(from: String, event: Event) {
    val sheet = ShareEventBottomSheet.newInstance(event, ShareEventBottomSheet.DEFAULT_INDEX)
    // If arguments is null, the ?. skips the screen tag and the sheet is still shown, without it.
    sheet.arguments?.putString("com.sytazo.app.screen.from", from)
    sheet.show(supportFragmentManager, "ShareEventFragment")
}

/** the rating screen of an event the user took part in */
fun MainActivity.showEventRating(eventId: String) = openRating(eventId)

/** the newcomer offer sheet; [from] names the screen that opens it */
fun com.sytazo.app.ui.premium.NewcomerOfferSheet.Factory.newInstance(from: String) = create(from)

/** observes [data] for the owner's lifetime, passing on only non-null values */
fun <T> app.gradient.LiveDataUtils.observeNonNull(
    data: androidx.lifecycle.LiveData<T>,
    owner: androidx.lifecycle.LifecycleOwner,
    action: (T) -> Unit
) {
    // The null check sits inside the observer, so null emissions still arrive but never call
    // action; for example, a LiveData set to null and then to 5 calls action once, with 5.
    data.observe(owner) { value -> if (value != null) action(value) }
}

/*
 * MainActivity's members under the names its stream steps and listeners use.
 */

fun MainActivity.getMapViewModel(): com.sytazo.app.ui.map.MapViewModel = mapViewModel

/** the premium offer banner's views, once its stub is inflated */
var MainActivity.wizardLocalColorsUnlock: app.ui.binding.TimerBinding?
    get() = premiumOfferBinding
    set(value) {
        // Writes straight through to premiumOfferBinding, so reading either name afterwards gives
        // the same binding.
        premiumOfferBinding = value
    }

/** the banner's large pulsing ring */
var MainActivity.imageViewRef: java.lang.ref.WeakReference<android.widget.ImageView>?
    get() = pulseLargeImage
    set(value) {
        // Stores the reference itself in pulseLargeImage; no new WeakReference is made.
        pulseLargeImage = value
    }

/** the banner's small pulsing ring */
var MainActivity.doubleImageViewRef: java.lang.ref.WeakReference<android.widget.ImageView>?
    get() = pulseSmallImage
    set(value) {
        // Stores the reference itself in pulseSmallImage; no new WeakReference is made.
        pulseSmallImage = value
    }

/** the banner's pulse, every 15 s */
val MainActivity.allRefreshMapTask: Runnable
    get() = refreshTask

/** the place card's views, once its stub is inflated */
var MainActivity.locationPermissionRequest: app.ui.binding.PlaceSheetBinding?
    get() = placeCardBinding
    set(value) {
        // Setting this property replaces placeCardBinding itself, so reads under either name
        // agree.
        placeCardBinding = value
    }

/** the place card's sheet behaviour */
var MainActivity.placeBottomSheetBehaviorLegacy: com.google.android.material.bottomsheet.BottomSheetBehavior<*>?
    get() = placeCardBottomSheet
    set(value) {
        // Replaces placeCardBottomSheet, so later reads under either name see the same behaviour
        // object.
        placeCardBottomSheet = value
    }
