/*
 * Handles the date picker's answer by opening a time picker. The two choices are then combined
 * into one Calendar and handed to the view model's onDateLimitSet. The picker must be shown from
 * CreateEventFragment, whose view model is reached through view.parentFragment. If the parent
 * fragment or its view model is missing, the answer is dropped.
 */
package app.event.participants

import android.app.TimePickerDialog
import com.sytazo.app.ui.event.CreateEventViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

/**
 * The date-limit picker's answer: the picked day, then its time (a time picker opening on the
 * event's hour), becomes the limit for leaving the event. The picker is shown in the create-event
 * screen's child fragments, so the screen is the picker's parent fragment.
 */
class CreateEventDateSetListener : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Any other parent fragment, or none, returns silently with no time picker.
        val fragment = view.parentFragment as? CreateEventFragment ?: return
        val viewModel = fragment.viewModel as CreateEventViewModel? ?: return
        // A clone, so setting the date and time does not change the Calendar held in eventDateSet.
        // When no event date is set, it starts from now.
        val calendar = (viewModel.eventDateSet.value?.clone() as Calendar?) ?: Calendar.getInstance()
        // Only year, month (zero-based, as the picker gives it) and day change here. Hour and
        // minute stay those of the event date, so the time picker opens on them.
        calendar.set(year, monthOfYear, dayOfMonth)
        TimePickerDialog(fragment.requireContext(), { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds and milliseconds are zeroed, so the limit is a whole minute. For example,
            // 18:30 is stored as 18:30:00.000.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            viewModel.onDateLimitSet(calendar)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }
}
