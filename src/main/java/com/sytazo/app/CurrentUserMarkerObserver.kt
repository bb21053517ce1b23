/*
 * An observer of the current user; a null user, or any mode other than people mode, leaves the
 * marker untouched.
 */
package com.sytazo.app

import com.sytazo.app.models.User

/** Moves the signed-in user's own marker when the user changes; only people mode shows it. */
class CurrentUserMarkerObserver(private val activity: MainActivity) : (User?) -> Unit {
    override fun invoke(user: User?) {
        if (user != null && activity.isPeopleMode()) {
            activity.updateCurrentUserMarker(user)
        }
    }
}
