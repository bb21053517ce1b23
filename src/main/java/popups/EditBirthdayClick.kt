package popups

import androidx.fragment.app.FragmentActivity
import com.sytazo.app.models.User

/**
 * Opens the forced birthday dialog's date picker again to change the picked date.
 */
class EditBirthdayClick(
    activity: FragmentActivity,
    currentUser: User,
    birthdayDialog: ForceBirthdayDialog
) : SetBirthdayClick(activity, currentUser, birthdayDialog)
