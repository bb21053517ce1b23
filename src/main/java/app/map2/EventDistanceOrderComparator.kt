package app.map2

import bl.b_2
import com.sytazo.app.models.Event

/**
 * Orders by calculated distance; a null or non-Event argument throws.
 */
internal class EventDistanceOrderComparator<T> : Comparator<Any?> {
    override fun compare(e1: Any?, e2: Any?): Int = b_2.B((e1 as Event).calculatedDistance, (e2 as Event).calculatedDistance)
}
