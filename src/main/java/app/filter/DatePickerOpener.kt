/*
 * Opens a Material date-range picker limited to today through six months ahead. Its confirm button
 * goes through DateSelectionListener into ChipDateUpdater, which updates the filter sheet.
 */
package app.filter

import android.view.View
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.sytazo.app.R
import com.sytazo.app.ui.filter.FilterEventActivity
import java.util.Calendar
import java.util.TimeZone

class DatePickerOpener(private val activity: FilterEventActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val earliestDate = MaterialDatePicker.todayInUtcMilliseconds()
        // The end bound is the current UTC instant plus six months, not a midnight; opened on 10
        // January, the last selectable day is 10 July.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.add(Calendar.MONTH, 6)
        val latestDate = calendar.timeInMillis

        // Start and end bound the months shown, while the forward validator disables days before
        // today.
        val constraints = CalendarConstraints.Builder()
            .setStart(earliestDate)
            .setEnd(latestDate)
            .setValidator(DateValidatorPointForward.now())
            .build()

        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.ThemeOverlay_App_DatePicker)
            .setTitleText("Select dates")
            .setCalendarConstraints(constraints)
            .build()

        val dateSelectionListener = DateSelectionListener(ChipDateUpdater(activity))
        dateRangePicker.addOnPositiveButtonClickListener(dateSelectionListener)
        // Cancel and the negative button do nothing, so dismissing leaves the filter as it was.
        dateRangePicker.addOnCancelListener { }
        dateRangePicker.addOnNegativeButtonClickListener { }
        dateRangePicker.show(activity.supportFragmentManager, "date_range_picker")
    }
}
