/*
 * Orders events by start date, latest first.
 */
package app.event.participants

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

class EventStartDateComparator : Comparator<Event> {

    override fun compare(event: Event, t1: Event): Int {
        // The arguments are swapped to give descending order, so an event with a null start date
        // sorts last.
        return compareValues(t1.dateStart, event.dateStart)
    }
}
