/*
 * Starts the profile screen for a user with the intent that ProfileActivity builds, passing the
 * source screen's name along.
 */
package extensions

import android.app.Activity
import com.sytazo.app.models.User
import com.sytazo.app.ui.profile.ProfileActivity

/** Opens another user's profile; [from] names the screen for the profile's analytics. */
fun Activity.showUserProfile(user: User, from: String?) {
    startActivity(ProfileActivity.createIntent(this, user, from))
}
