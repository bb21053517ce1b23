/*
 * Drives the birthday choice. A tap opens a date picker capped at the dialog's latest allowed
 * date. A confirmed pick is written to the user and swaps the dialog's buttons. The class is open,
 * so the edit button reuses the same flow.
 */
package popups

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.User
import java.util.Date
import java.util.TimeZone

/**
 * Opens the date picker of the forced birthday dialog (no date after [ForceBirthdayDialog.maxDate]);
 * the picked date goes into the user's birthday (dd/MM/yyyy) and the dialog offers to edit it or to
 * continue.
 */
open class SetBirthdayClick(
    private val activity: FragmentActivity,
    private val currentUser: User,
    private val birthdayDialog: ForceBirthdayDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // End, opening month and validator all use maxDate. The picker therefore opens on the
        // latest allowed month, and days after it cannot be chosen.
        val constraints = CalendarConstraints.Builder()
            .setEnd(birthdayDialog.maxDate)
            .setOpenAt(birthdayDialog.maxDate)
            .setValidator(DateValidatorPointBackward.before(birthdayDialog.maxDate))
            .build()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setSelection(birthdayDialog.maxDate)
            .build()
        // Only the positive button reaches onDatePicked; cancelling leaves the dialog as it was.
        picker.addOnPositiveButtonClickListener { selection -> onDatePicked(selection) }
        picker.show(activity.supportFragmentManager, "ForceBirthdayPicker")
    }

    fun onDatePicked(selection: Long?) {
        // A pick that arrives after the dialog was dismissed is dropped.
        val binding = birthdayDialog.binding ?: return
        // Checked again although the picker already limits the range. A null selection or a later
        // date shows the error toast instead.
        if (selection == null || selection > birthdayDialog.maxDate) {
            Toast.makeText(activity, activity.getString(R.string.error_birthday), Toast.LENGTH_SHORT).show()
            return
        }
        val format = DateUtils2.usDateFormat
        // The picker's selection is midnight UTC of the chosen day, and formatting it in another
        // zone can move it a day back. For example, 10 March 00:00 UTC is 9 March 19:00 at UTC-5.
        format.timeZone = TimeZone.getTimeZone("UTC")
        currentUser.birthday = format.format(Date(selection))
        // The set-birthday button gives way to edit and continue, and the chosen date is shown.
        binding.buttonSetBirthday.visibility = View.GONE
        binding.buttonEdit.visibility = View.VISIBLE
        binding.buttonContinue.visibility = View.VISIBLE
        binding.textViewBirthday.visibility = View.VISIBLE
        binding.textViewBirthday.text = currentUser.birthday
    }
}
