/*
 * Reacts to a new event date by showing it in the time text. If the stored date limit falls after
 * the new date, the limit is cleared.
 */
package app.event.participants

import app.ui.binding.CreateEventBinding
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.ui.event.CreateEventViewModel
import java.util.Calendar

class EventDateLimitAction(val fragment: CreateEventFragment) : Function1<Calendar, Unit> {
    override fun invoke(cal: Calendar) {
        (fragment.binding as CreateEventBinding).textViewTime.text =
            DateUtils2.weekdayDateTimeFormat.format(cal.time)
        // A null view model or a null limit counts as false. Example: a limit at 20:00 and an
        // event at 18:00 the same day, so the limit is after the event and is reset to null.
        if (((fragment.viewModel as CreateEventViewModel?)?.eventDateLimitSet?.value?.after(cal)
                ?: false)
        ) {
            (fragment.viewModel as CreateEventViewModel?)?.inputs?.onDateLimitSet(null);
        }
    }
}
