/*
 * Orders items by Event.dateStart using compareValues, so null start dates sort first; a non-Event
 * item throws ClassCastException.
 */
package app.event.participants

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

class EventStartComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        return compareValues((p1 as Event).dateStart, (p2 as Event).dateStart)
    }
}
