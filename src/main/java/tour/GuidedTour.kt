/*
 * Starts the new-user map tour by handing everything to PeldeRoHelper.showPeldeRo.
 */
package tour

import app.repository.UserRepository
import com.sytazo.app.MainActivity
import com.sytazo.app.models.User
import peldero.PeldeRoHelper
import com.sytazo.app.libs.sharedPref.SharedPrefType

/**
 * The map's guided tour for a new user: shows the balloon of the step reached so far.
 */
object GuidedTour {

    @JvmStatic
    fun start(activity: MainActivity, userApi: UserRepository, sharedPref: SharedPrefType, currentUser: User) {
        // All four arguments pass through unchanged, and nothing is checked here.
        PeldeRoHelper.showPeldeRo(activity, userApi, sharedPref, currentUser)
    }
}
