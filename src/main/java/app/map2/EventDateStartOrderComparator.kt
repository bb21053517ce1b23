/*
 * Sorts Events by dateStart, earliest value first; any argument that is not an Event throws.
 */
package app.map2

import kotlin.comparisons.compareValues
import com.sytazo.app.models.Event

internal class EventDateStartOrderComparator : Comparator<Any?> {
    override fun compare(e1: Any?, e2: Any?): Int = compareValues((e1 as Event).dateStart, (e2 as Event).dateStart)
}
