package app.account

import android.app.Activity
import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.Toast
import app.util.hide
import app.util.show
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.User
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BirthdayPickerListener(
    private val activity: Activity,
    private val currentUser: User,
    private val fragment: DatePickerHelper
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // clear() drops the current time, so the date is midnight. Setting the device zone before
        // the date fields are set makes that midnight local.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.clear()
        calendar.timeZone = TimeZone.getDefault()
        calendar[year, month] = dayOfMonth
        val date = Date(calendar.timeInMillis)
        val dateFormat = DateUtils2.usDateFormat
        // The formatter is switched to UTC, so the local midnight may print as the previous or
        // next day. Example: at UTC+2, midnight on the 5th is 22:00 UTC on the 4th.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dateString = dateFormat.format(date)
        // The empty branch resets the UI to "pick birthday" and shows an error toast instead of
        // saving.
        if (dateString.isNotEmpty()) {
            currentUser.birthday = dateString
            fragment.callbacks?.birthdayButton?.hide()
            fragment.callbacks?.editButton?.show()
            fragment.callbacks?.birthdayText?.show()
            fragment.callbacks?.continueButton?.show()
            fragment.callbacks?.birthdayText?.text = currentUser.birthday
        } else {
            fragment.callbacks?.birthdayButton?.show()
            fragment.callbacks?.editButton?.hide()
            fragment.callbacks?.birthdayText?.hide()
            fragment.callbacks?.continueButton?.hide()
            Toast.makeText(
                activity,
                activity.getString(R.string.error_birthday),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
