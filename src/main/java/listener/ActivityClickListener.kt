/*
 * Dispatches one click by an integer kind fixed at construction; only kinds 5 and 6 act, and any
 * other kind ignores the click.
 */
package listener

import android.app.Activity
import android.view.View
import com.sytazo.app.ui.profile.EditProfileActivity

/**
 * A click that acts on its activity: kind 5 closes it (the back button of a detail screen), kind 6
 * picks "male" on the edit-profile screen.
 */
class ActivityClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> activity.finish()
            // EditProfileUserObserver's second gender option: "male" on the edit-profile screen.
            6 -> (activity as EditProfileActivity).run {
                // Kind 6 needs the activity to be an EditProfileActivity; any other activity
                // throws ClassCastException when clicked.
                updateGenderSelection("male")
                genderValue = "male"
            }
        }
    }
}
