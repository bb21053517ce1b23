/*
 * Maps a dialog button click to one of several screen-specific reactions, chosen by an integer
 * action code fixed at construction. The single onClick dispatches on that code and casts the
 * stored target to the type its branch needs. It then dismisses, opens notification settings,
 * delegates onboarding, opens profile editing, finishes the activity, or signs out. The clicked
 * button index is never read.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.sytazo.app.R
import app.event.participants.CreateEventFragment
import contact.holders.ContactOnboardingPermissionViewHolder
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.event.CreateEventViewModel
import com.sytazo.app.ui.messenger.MessengerActivity
import com.sytazo.app.ui.profile.BottomSheetMain
import com.sytazo.app.ui.profile.EditProfileActivity

/**
 * Shared click listener for several dialogs; [action] selects how [target] is treated
 * when a dialog button is clicked.
 */
class DialogActionListener (private val target: Any, private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, position: Int) {
        when (action) {
            ACTION_DISMISS -> {
                // Each branch casts target to the type its action expects; a mismatched target and
                // action throws ClassCastException at click time. This one only closes the dialog.
                dialog?.dismiss()
            }

            // Opens this app's notification settings page, then closes the dialog; any result
            // returns to the activity's onActivityResult under request code 5555.
            ACTION_VIEW_SETTINGS -> {
                val target = this.target as Activity
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, target.packageName)
                target.startActivityForResult(intent, 5555)
                dialog!!.dismiss()
            }

            ACTION_ONBOARDING_CONTACTS -> {
                val target = this.target as ContactOnboardingPermissionViewHolder
                target.delegate.requestAccessSettingOnboarding(true)
            }

            ACTION_COMPLETE_ON_ADD_EVENT -> {
                val target = this.target as CreateEventFragment
                // The cast is to a nullable type, so a null view model skips the branch, while a
                // view model of another class throws.
                val viewModel: BaseViewModel? = target.viewModel as CreateEventViewModel?
                if (viewModel != null) {
                    val user = viewModel.getCurrentUser()
                    // Profile editing opens only for a user with an id; otherwise the click has no
                    // effect from this listener.
                    if (user != null && user.id != null) {
                        val intent = Intent(target.requireContext(), EditProfileActivity::class.java)
                        target.startActivity(intent)
                        target.requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
                    }
                }
            }

            ACTION_COMPLETE_ON_ADD_FROM_MESSENGER -> {
                val target = this.target as MessengerActivity
                target.finish()
            }

            else -> {
                // Any code outside 0–4 lands here, so sign-out has no constant of its own; a null
                // view model makes it a no-op.
                val target = this.target as BottomSheetMain
                target.viewModel?.signOut()
            }
        }
    }

    companion object {
        const val ACTION_DISMISS = 0
        const val ACTION_VIEW_SETTINGS = 1
        const val ACTION_ONBOARDING_CONTACTS = 2
        const val ACTION_COMPLETE_ON_ADD_EVENT = 3
        const val ACTION_COMPLETE_ON_ADD_FROM_MESSENGER = 4
    }
}
