/*
 * Ascending by created; compareValues places a null created first, and a null or non-Event
 * argument throws.
 */
package app.map2

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

internal class EventCreatedTimeComparator : Comparator<Any?> {
    override fun compare(e1: Any?, e2: Any?): Int {
        return compareValues((e1 as Event).created, (e2 as Event).created)
    }
}
