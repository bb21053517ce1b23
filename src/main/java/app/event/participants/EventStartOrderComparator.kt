/*
 * Sorts by Event.dateStart ascending through compareValues, with null dates placed before any set
 * date; both items are cast to Event.
 */
package app.event.participants

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

class EventStartOrderComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        return compareValues((p1 as Event).dateStart, (p2 as Event).dateStart)
    }
}
