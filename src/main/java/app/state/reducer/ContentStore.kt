/*
 * Wraps the event state store for the event lists: a shared planning subject, the latest planning
 * read on each access, and the feed's promoted and friend lists.
 */
package app.state.reducer

import app.events.EventStateStore
import com.sytazo.app.models.Event
import com.sytazo.app.models.planning.Planning
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The planning and feed content as the event lists read it: the planning stream, the current
 * planning's facets, and the feed's promoted and friend events.
 */
class ContentStore(private val store: EventStateStore) {
    @JvmField
    val planningObservable: BehaviorSubject<Planning> = store.planning

    /** The current planning, which answers the facet lookups. */
    val facetStore: Planning
        get() = store.latestPlanning

    @JvmField
    val activitiesStore = ActivitiesStore(store)

    class ActivitiesStore(private val store: EventStateStore) {
        // Reads latestFeed anew on each call, so a list fetched earlier may belong to an older
        // feed.
        fun getPromotedActivities(): MutableList<Event> = store.latestFeed.promotedActivities

        fun getFriendActivities(): MutableList<Event> = store.latestFeed.friendActivities
    }
}
