/*
 * Sorts events by start date with missing dates last. For example, dates [none, 2nd, 1st] sort to
 * 1st, 2nd, none, and two missing dates compare as equal, so a stable sort keeps their order.
 */
package v4

import com.sytazo.app.models.Event

/**
 * Orders events for a list; [kind] names the order. 7 (a profile's events): by start date, the
 * soonest first, events without a date last.
 */
class EventComparator(private val kind: Int) : Comparator<Event> {
    override fun compare(left: Event, right: Event): Int {
        val l = left.dateStart
        val r = right.dateStart
        return when {
            l == null && r == null -> 0
            l == null -> 1
            r == null -> -1
            else -> l.compareTo(r)
        }
    }
}
