/*
 * Orders Event objects ascending by created through compareValues; a non-Event argument makes the
 * cast throw.
 */
package app.map2

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

internal class EventCreatedComparator : Comparator<Any> {
    override fun compare(e1: Any, e2: Any): Int {
        return compareValues( (e1 as Event).created,  (e2 as Event).created)
    }
}
