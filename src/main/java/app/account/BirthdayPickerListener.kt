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
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BirthdayPickerListener(
    private val activity: Activity,
    private val currentUser: User,
    private val fragment: DatePickerHelper
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // clear() drops the current time, so the date is midnight. Keeping the calendar in UTC
        // before the date fields are set makes that midnight UTC.
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.clear()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar[year, month] = dayOfMonth
        val date = Date(calendar.timeInMillis)
        val dateFormat = DateUtils2.usDateFormat.clone() as DateFormat
        // A copy of the formatter is switched to UTC, so the UTC midnight prints as the picked
        // day in every device zone.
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
