/*
 * Starts ProfileActivity for a user through its createIntent factory, passing along the source
 * screen name.
 */
package tm

import android.app.Activity
import com.sytazo.app.models.User
import com.sytazo.app.ui.profile.ProfileActivity

/**
 * Opens the profile of a transaction's sender or receiver, [from] naming the screen for the
 * profile's analytics; nothing opens when the transaction carries no such user.
 */
fun Activity.openProfile2(from: String, user: User?) {
    // A null user returns without opening anything.
    user ?: return
    startActivity(ProfileActivity.createIntent(this, user, from))
}
