/*
 * Comparator that sorts promoted places ahead of the rest.
 */
package app.map2

import kotlin.comparisons.compareValues
import com.sytazo.app.models.place.Place

// Promoted places sort first.
internal class PromotedPlaceComparator : Comparator<Any?> {
    /**
     * Negation makes promoted map to false, which compareValues ranks below true.
     */
    override fun compare(e1: Any?, e2: Any?): Int = compareValues(!(e1 as Place).promoted, !(e2 as Place).promoted)
}
