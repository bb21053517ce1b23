/*
 * Serves several screens: type picks how target is cast and what the value means. The cases run
 * from a room error toast through friend messages, the onboarding result and the account deletion
 * dialog, to dismissing the Unsplash sheet. A target or value of the wrong type throws
 * ClassCastException, and unknown types do nothing.
 */
package app.ui.base

import android.content.Intent
import androidx.lifecycle.Observer
import app.di.AppComponent
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.EventListEpoxyController
import com.sytazo.app.ui.event.EventListViewModel
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.onboarding.OnboardingActivity
import com.sytazo.app.ui.profile.EditProfileActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.unsplash.UnsplashBottomSheet
import rxaction.DialogDismissListener

class EventObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) = when (type) {
        0 -> {
            (target as BaseActivity<*, *>).showToast(target.getString(R.string.room_error))
            Unit
        }
        1 -> {
            (target as EventListEpoxyController).setDataEvent(t as EventListViewModel.NestedData)
            Unit
        }
        // The notifier's friend message format gets the user's name as its argument.
        2 -> {
            (target as FriendsActivity).showToast(
                String.format(
                    (ViewUtils.component as AppComponent).getNotifier().getFriendMessageFormat(),
                    (t as User).getName()
                )
            )
            Unit
        }
        3 -> {
            (target as OnboardingActivity).apply {
                val validate = t as Boolean
                // The loader is hidden whatever the result.
                showLoader(false)
                // On true, NEW_TASK with CLEAR_TASK replaces the whole back stack with
                // MainActivity and finish() closes onboarding; on false only the loader is hidden.
                if (validate) {
                    val intent = Intent(this, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    startActivity(intent)
                    finish()
                }
            }
            Unit
        }
        4 -> {
            (target as EditProfileActivity).apply {
                val withEmail = t as Boolean
                val message = getString(R.string.profile_delete_accepted_message)
                // withEmail picks between the two accepted messages.
                val text =
                    if (withEmail) message else getString(
                        R.string.profile_delete_accepted_message_no_email
                    )
                // Theme 0 leaves MaterialAlertDialogBuilder on the context's default dialog theme.
                val builder = MaterialAlertDialogBuilder(this, 0)
                builder.setTitle(R.string.profile_delete_accepted_title)
                builder.setMessage(text)
                builder.setPositiveButton(R.string.ok, DialogDismissListener(0))
                builder.show()
            }
            Unit
        }
        5 -> {
            (target as UnsplashBottomSheet).dismiss()
            Unit
        }

        // Types 6 to 12 were the payment library's own screens (its buttons and amounts), which
        // the app does not observe through this class.
        else -> Unit
    }

}
