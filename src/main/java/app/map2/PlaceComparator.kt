package app.map2

import kotlin.comparisons.compareValues
import com.sytazo.app.models.place.Place

// Falls back to distance when the primary comparator sees a tie.
internal class PlaceComparator(primary: PromotedPlaceComparator) : Comparator<Any> {
    /**
     * Held as a nullable-argument comparator so non-null arguments pass straight through.
     */
    private val primary: Comparator<Any?> = primary

    override fun compare(e1: Any, e2: Any): Int {
        val compared = primary.compare(e1, e2)
        // Only a zero from the primary triggers the distance comparison; both must be Place.
        return if (compared == 0) compareValues( (e1 as Place).calculatedDistance,  (e2 as Place).calculatedDistance)
        else compared
    }
}
