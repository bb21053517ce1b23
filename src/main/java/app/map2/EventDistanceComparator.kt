/*
 * Orders Events by calculatedDistance ascending, so a smaller distance sorts first; non-Event
 * input throws.
 */
package app.map2

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

internal class EventDistanceComparator : Comparator<Any?> {
    override fun compare(e1: Any?, e2: Any?): Int {
        return compareValues((e1 as Event).calculatedDistance, (e2 as Event).calculatedDistance)
    }
}
