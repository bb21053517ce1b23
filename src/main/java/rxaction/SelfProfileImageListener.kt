/*
 * Opens EditProfileActivity with a bare intent from the given activity when tapped. The tapped
 * view plays no part.
 */
package rxaction

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sytazo.app.models.User
import com.sytazo.app.ui.profile.EditProfileActivity

/** A tap on my own profile photo: the profile editor, where the photo is changed. */
class SelfProfileImageListener(private val activity: Activity, private val user: User) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, EditProfileActivity::class.java))
    }
}
