/*
 * Confirms a profile action from a dialog. For kind 0 it puts the follow button into state 2 and
 * hands the click to the profile's view model. Both the binding and the view model are read as
 * nullable, so a screen already torn down does nothing.
 */
package rxaction

import android.content.DialogInterface
import com.sytazo.app.ui.profile.ProfileActivity
import com.sytazo.app.ui.profile.ProfileViewModel

/**
 * The positive button of a profile's confirmation dialogs; kind 0: "stop following" confirmed, so
 * the follow button shows its loader and the view model routes the click (an unfollow).
 */
class FollowConfirmListener(private val activity: ProfileActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only kind 0 does anything; every other kind falls through silently.
        when (kind) {
            0 -> {
                activity.binding?.followButton?.setState(2)
                (activity.viewModel as ProfileViewModel?)?.routeFollowClick()
            }
        }
    }
}
