/*
 * Java-callable entry point that passes a tapped marker's user and the source screen's name to the
 * activity's openProfile extension.
 */
package extensions

import android.app.Activity
import app.gradient.openProfile
import com.sytazo.app.models.User

/**
 * Opens the screens the map reaches from its markers.
 */
object Navigation {

    /** another user's profile (ignored for a blocked user); from names the screen for analytics */
    @JvmStatic
    fun openUserProfile(activity: Activity, user: User, from: String?) {
        activity.openProfile(user, from)
    }
}
