/*
 * Handles the continue button. It locks the dialog while the user is saved, then either closes it
 * or unlocks it with an error toast.
 */
package popups

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.repository.UserRepository
import com.sytazo.app.R
import com.sytazo.app.models.User
import logging.Logger

/**
 * Saves the picked birthday (POST users/{id} with the user) and closes the forced birthday dialog;
 * on an error the dialog stays open with a message.
 */
class ContinueBirthdayClick(
    private val birthdayDialog: ForceBirthdayDialog,
    private val activity: Activity,
    private val userApi: UserRepository,
    private val currentUser: User
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Without a picked birthday the click does nothing, so SetBirthdayClick must have written
        // one first.
        if (currentUser.birthday.isNullOrEmpty()) return
        // Captured before the save. If the binding was already cleared by dismissal, every view
        // update below does nothing.
        val binding = birthdayDialog.binding
        binding?.loader?.visibility = View.VISIBLE
        // Disabled during the save so a second tap cannot send a second request.
        binding?.buttonContinue?.isEnabled = false
        userApi.saveUser(currentUser).subscribe({
            binding?.loader?.visibility = View.GONE
            birthdayDialog.dialog.dismiss()
        }, { error ->
            Logger.e("birthday not saved: %s", error.toString())
            binding?.loader?.visibility = View.GONE
            // Re-enabled only on failure, so the user can try again; on success the dialog closes
            // instead.
            binding?.buttonContinue?.isEnabled = true
            Toast.makeText(activity, activity.getString(R.string.error_birthday), Toast.LENGTH_SHORT).show()
        })
    }
}
