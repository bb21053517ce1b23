/*
 * Converts the day picked in the birthday dialog to UTC midnight of that day. It formats that
 * instant with the US date format in UTC and writes the same text to the fragment's birthday field
 * and to the view model.
 */
package app.onboarding2

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.sytazo.app.libs.utils.DateUtils2
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BirthdayDateSetListener(private val fragment : OnboardingFragment): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Clearing first leaves the time fields at zero, so the instant is exactly midnight UTC of
        // the picked day.
        calendar.clear()
        calendar.set(year, month, day)
        val birthdayDate = Date(calendar.getTimeInMillis())
        val dateFormat = DateUtils2.usDateFormat
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))

        fragment.binding.editTextBirthday.setText(
            dateFormat.format(birthdayDate)
        )

        fragment.viewModel?.setBirthday(dateFormat.format(birthdayDate))
    }
}
