/*
 * Passes a chosen event date, which may be null, to the fragment's updateDateLimit.
 */
package app.event.participants

import java.util.Calendar

class EventDateSetAction(val fragment: CreateEventFragment) : Function1<Calendar?, Unit> {
    override fun invoke(cal: Calendar?) {
        fragment.updateDateLimit(cal);
    }
}
