package app.planning

import app.events.EventStateStore
import app.events.MainState
import com.google.android.gms.maps.model.LatLng
import app.state.reducer.ActionReducer
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.planning.Planning
import io.reactivex.rxjava3.core.Observable

/*
 * The planning part of the store under the names the event screens read it by
 * (store.planningStore / store.eventStore / store.eventState): the planning, feed, comments,
 * interest changes and availability that the reducer keeps in its planning state.
 */

val ActionReducer.planningStore: EventStateStore
    get() = planningState

val ActionReducer.eventStore: EventStateStore
    get() = planningState

val ActionReducer.eventState: EventStateStore
    get() = planningState

/** The event with this id as the planning or the feed holds it, each time either changes. */
fun EventStateStore.observeEvent(eventId: String): Observable<Event> =
    commentsOfEvent(eventId).map { it as Event }

/** The comments the store holds for this event (empty until some are loaded), on each change. */
fun EventStateStore.observeComments(eventId: String): Observable<Set<EventComment>> =
    commentsSubject.map { byEvent -> byEvent[eventId] ?: emptySet<EventComment>() }

/**
 * The content the store holds (feed and planning) in the shape the event lists read it:
 * store.contentStore.planningObservable, .activitiesStore (feed lists) and .facetStore (planning
 * facets with their server totals).
 */
class ContentStore(private val state: EventStateStore) {
    /** The planning, each time it changes. */
    val planningObservable: Observable<Planning>
        get() = state.planning

    val activitiesStore = ActivitiesStore(state)
    val facetStore = FacetStore(state)

    /** The feed's activity lists (promoted events of pros, friends' events). */
    class ActivitiesStore(private val state: EventStateStore) {
        fun getPromotedActivities(): MutableList<Event> = state.latestFeed.promotedActivities
        fun getFriendActivities(): MutableList<Event> = state.latestFeed.friendActivities
    }

    /** The planning's facets: the cached events of a facet and the facet's total on the server. */
    class FacetStore(private val state: EventStateStore) {
        fun getEventsByFacetType(facetType: String): List<Event> =
            state.latestPlanning.getEventsByFacetType(facetType)

        fun getTotalByFacetType(facetType: String): Int =
            state.latestPlanning.facets.firstOrNull { it.facetId == facetType }?.total ?: 0
    }
}

val ActionReducer.contentStore: ContentStore
    get() = ContentStore(planningState)

/** The search position of the session (the map's searched place or the user's), as the feed lists read it. */
class SessionStore(private val main: MainState) {
    val locationObservable: Observable<LatLng>
        get() = main.owner
}

val ActionReducer.sessionStore: SessionStore
    get() = SessionStore(mainState)
