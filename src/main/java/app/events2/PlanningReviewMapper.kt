/*
 * Publishes a loaded planning to the store and clears the loading state. It then selects the
 * activity whose id comes first in the waiting-for-review facet, and returns the planning
 * unchanged.
 */
package app.events2

import app.state.events.LoadingState
import app.state.events.PlanningActivitySelected
import app.planning.action.PlanningLoaded
import com.sytazo.app.models.Event
import com.sytazo.app.models.facets.PlanningFacet
import com.sytazo.app.models.planning.Planning
import io.reactivex.rxjava3.functions.Function
class PlanningReviewMapper(private val owner: RemoteRepository) : Function<Planning, Planning>
{
    override fun apply(t: Planning): Planning {
        owner.store.dispatch(PlanningLoaded(t))
        owner.store.dispatch(LoadingState(false))

        var facet: PlanningFacet? = null
        for (f in t.facets) {
            // Only the first facet with this id is used, and any later duplicates are ignored.
            if (f.facetId == "waiting-for-review") {
                facet = f
                break
            }
        }

        // Pick the activity whose id heads the facet's id list
        var activity: Event? = null
        // A total of zero or less skips the lookup; if no activity matches the first id, nothing
        // is selected.
        if (facet != null && facet.total > 0) {
            for (a in t.activities) {
                if (a.getid() == facet.ids.first()) {
                    activity = a
                    break
                }
            }
        }

        if (activity != null) {
            owner.store.dispatch(PlanningActivitySelected(activity))
        }

        return t
    }
}
