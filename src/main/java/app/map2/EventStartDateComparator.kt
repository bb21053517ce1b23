/*
 * Compares two Events by dateStart in ascending order; casting fails on any non-Event argument.
 */
package app.map2

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

internal class EventStartDateComparator : Comparator<Any> {
    override fun compare(e1: Any, e2: Any): Int {
        return compareValues( (e1 as Event).dateStart,  (e2 as Event).dateStart)
    }
}
