/*
 * Dispatches a click by the kind chosen at construction; only kind 14 acts, and any other kind
 * leaves the click unhandled.
 */
package listener

import android.content.Context
import android.view.View
import com.sytazo.app.ui.profile.EditProfileActivity

/**
 * A click that acts on the screen it was built with: kind 14 picks "female" on the edit-profile
 * gender buttons (EditProfileUserObserver's first gender option).
 */
class ContextClickListener(private val context: Context, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The context must be the EditProfileActivity itself, not a wrapper or the application
            // context, or this cast throws ClassCastException.
            14 -> (context as EditProfileActivity).run {
                // The visible selection is updated before the stored value, as for the other two options.
                updateGenderSelection("female")
                genderValue = "female"
            }
        }
    }
}
