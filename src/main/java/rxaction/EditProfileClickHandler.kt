/*
 * Handles a Unit click event and picks an action from the type code fixed at construction. Type 0
 * opens the interest sheet, type 1 either cancels a pending deletion or opens the delete-profile
 * dialog, and any other value finishes the activity.
 */
package rxaction

import android.os.Bundle
import com.sytazo.app.ui.interests.InterestBottomSheet
import com.sytazo.app.ui.profile.DeleteProfileFragment
import com.sytazo.app.ui.profile.EditProfileActivity
import com.sytazo.app.ui.profile.EditProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

class EditProfileClickHandler(val activity: EditProfileActivity, val type: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (type) {
            0 -> {
                InterestBottomSheet().apply {
                    arguments = Bundle().apply {
                        // Sets the from-create flag to false for this interest sheet.
                        putBoolean("com.sytazo.app.interest.from.create", false)
                    }
                }.show(
                    activity.supportFragmentManager,
                    "InterestBottomSheet"
                )
            }
            1 -> {
                val viewModel = activity.viewModel as EditProfileViewModel
                // Only the presence of the deletionPending key matters, not its value; when it is
                // present, the click cancels the deletion instead of offering it.
                if (viewModel.currentUser.flags.containsKey("deletionPending")) {
                    viewModel.inputs.cancelDeletion()
                } else {
                    DeleteProfileFragment().show(
                        activity.supportFragmentManager,
                        "DeleteProfileFragment"
                    )
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
