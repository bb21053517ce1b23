/*
 * Opens a picker for the event's date limit, but only once an event date is set. Without an event
 * date, the click does nothing.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.ui.event.CreateEventViewModel
import java.util.Calendar
import java.util.Date

class DateLimitPickerClickAction(val fragment: CreateEventFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val offsetValue = (fragment.viewModel as CreateEventViewModel?)?.eventDateSet?.value
        if (offsetValue != null) {
            // The fragment's selectedDateTime calendar is reused by reference, not copied. It is
            // moved to five hours before the event date, and that value seeds the picker.
            val startOffsetCal: Calendar? = fragment.selectedDateTime
            startOffsetCal?.time = offsetValue.time
            startOffsetCal?.add(Calendar.HOUR, -5)
            val dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                app.event.participants.CreateEventDateSetListener(),
                startOffsetCal
            )
            // Selectable days run from today to the event day. The event calendar is cloned before
            // it is trimmed to midnight, so the view model's value is left unchanged.
            dpd.setMinDate(Calendar.getInstance().apply { time = Date() })
            (offsetValue.clone() as Calendar).apply { com.wdullaer.materialdatetimepicker.Utils.trimToMidnight(this) }
                .also { dpd.setMaxDate(it) }
            dpd.show(fragment.childFragmentManager, "DateLimitPicker")
        }

    }
}
