/*
 * Holds a participants facet, an event, a loading map keyed by string, and an overall loading flag
 * that starts true. Equality and hash code cover all four fields, so two holders with equal
 * contents count as the same state.
 */
package app.event.participants

import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.EventParticipantsFacetDTO
import java.util.HashMap

class NestedData(
        var participants: EventParticipantsFacetDTO? = null,
        var event: Event? = null,
        val loadingFacet: HashMap<String, Boolean> = HashMap(),
        var isLoading: Boolean = true
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NestedData) return false
            if (participants != other.participants) return false
            if (event != other.event) return false
            if (loadingFacet != other.loadingFacet) return false
            if (isLoading != other.isLoading) return false
            return true
        }

        override fun hashCode(): Int {
            // Fields are combined with the usual 31 multiplier. Each null field contributes 0, and
            // the flag contributes 1 or 0.
            var result = participants?.hashCode() ?: 0
            result = result * 31 + (event?.hashCode() ?: 0)
            result = result * 31 + loadingFacet.hashCode()
            result = result * 31 + if (isLoading) 1 else 0
            return result
        }

        override fun toString(): String {
            return "NestedData(participants=$participants, event=$event, loadingFacet=$loadingFacet, isLoading=$isLoading)"
        }
    }
