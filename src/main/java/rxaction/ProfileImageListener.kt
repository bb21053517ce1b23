/*
 * Opens FullScreenProfilePictureActivity for the given user when tapped. The user travels as the
 * "com.sytazo.app.user" extra, and the tapped view itself plays no part.
 */
package rxaction

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sytazo.app.models.User
import com.sytazo.app.ui.profile.FullScreenProfilePictureActivity

/** A tap on another user's profile photo: the photo full screen. */
class ProfileImageListener(private val activity: Activity, private val user: User) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.startActivity(
            Intent(activity, FullScreenProfilePictureActivity::class.java).putExtra("com.sytazo.app.user", user)
        )
    }
}
