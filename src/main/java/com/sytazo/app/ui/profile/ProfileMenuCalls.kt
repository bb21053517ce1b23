/*
 * Gives the main menu's call names to members of FriendsTextProvider and Analytics, each a single
 * delegation. Two ProfileViewModel helpers make sure the signed-in user gets loaded.
 */
package com.sytazo.app.ui.profile

import analytics.Analytics
import app.expandable.FriendsTextProvider
import com.google.firebase.auth.FirebaseUser
import com.sytazo.app.models.User

/** The main menu's (BottomSheetMain) names for its texts and calls, on the providers' own members. */

/** The photo count line of the menu's profile card. */
fun FriendsTextProvider.getPhotoCountText(): String = countText()

/** The friends button's label. */
fun FriendsTextProvider.getFriendsCountText(): String = friendsLabel()

/** The participation rating line of [user]. */
fun FriendsTextProvider.getParticipationText(user: User): String = certifiedRatingText(user)

/** The ambassador line of [user]. */
fun FriendsTextProvider.getAmbassadorText(user: User): String = ambassadorText(user)

/** An event of the menu (the map's day/night switch), with no source screen. */
fun Analytics.logEvent(name: String) = logEvent(name, null)

/**
 * A profile opened from a notification can be the app's first screen: the signed-in [user]'s
 * own profile is then not loaded yet, so its updates are subscribed to.
 */
fun ProfileViewModel.emitAuth(user: FirebaseUser) {
    // Subscribes only while no current user is held; when a user is already held, the call does
    // nothing.
    if (environment.currentUser().currentUser == null) {
        environment.currentUser().subscribeToUpdates()
    }
}

/** Loads the signed-in user when it is not loaded yet. */
fun ProfileViewModel.loadUser() {
    environment.currentUser().loadCurrentUser()
}
