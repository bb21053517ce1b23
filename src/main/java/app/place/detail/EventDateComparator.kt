/*
 * Orders events by ascending start date using compareValues, which sorts any null start first.
 */
package app.place.detail

import com.sytazo.app.models.Event
import java.util.Comparator

class EventDateComparator : Comparator<Event> {

    override fun compare(o1: Event, o2: Event): Int {
        return compareValues(o1.dateStart, o2.dateStart)
    }
}
