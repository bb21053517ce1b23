package app.planning

import app.events.EventStateStore
import app.state.reducer.ActionReducer
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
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
