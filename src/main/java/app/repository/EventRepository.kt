package app.repository

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.models.dto.EventParticipantsFacetDTO
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.models.filter.FilterFacet
import com.sytazo.app.models.filter.FilterSearch
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.LeaversRatingParam
import com.sytazo.app.models.rating.ParticipantLeaver
import com.sytazo.app.models.rating.ParticipantRatingParam
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.YearMonth
import java.util.Date

/**
 * The events backend (app/api/ActivityService.kt), implemented by EventRepositoryImpl. The method
 * names are the implementation's, and they don't always say what the call does: the endpoint each
 * one reaches is given beside it, and callers pick the method by its endpoint.
 */
interface EventRepository {

    // ── Event CRUD & lifecycle ───────────────────────────────────────────

    /** POST activities/{id}. */
    fun fetchEventById(id: String): Single<Event>

    /** POST activities/create (also for a duplicate). */
    fun createEvent(duplicate: Boolean, event: Event): Maybe<Event>

    /** PATCH activities/{id}. */
    fun updateEvent(event: Event): Maybe<Event>

    /** Uploads the banner, then creates (or updates) the event. */
    fun watchEvent(active: Boolean, event: Event): Observable<*>

    /** Uploads the banner of a copy of the event, then saves it. */
    fun observeEventMembers(event: Event): Observable<*>

    /** The create form's name for [watchEvent]: uploads the banner, then creates the event. */
    @Suppress("UNCHECKED_CAST")
    fun createEventWithBanner(duplicate: Boolean, event: Event): Observable<Event> =
        watchEvent(duplicate, event) as Observable<Event>

    /** The edit form's name for [observeEventMembers]: uploads the banner, then updates the event. */
    @Suppress("UNCHECKED_CAST")
    fun updateEventWithBanner(event: Event): Observable<Event> = observeEventMembers(event) as Observable<Event>

    /** POST activities/{id}/cancel, body {comment, reason}. */
    fun cancelEvent(event: Event, participant: User, pair: Pair<String, String>): Completable

    /** POST activities/{id}/mute, or /unmute when the user has muted it. */
    fun toggleMute(event: Event): Completable

    /** POST activities/{id}/interested, or /uninterested. */
    fun setInterested(stream: String, event: Event, visible: Boolean): Completable

    // ── Participation ────────────────────────────────────────────────────

    /** POST activities/{id}/participate. */
    fun joinEvent(event: Event, participant: User): Completable

    /** POST activities/{id}/participation-request, body {message}. */
    fun requestParticipation(message: String?, event: Event): Maybe<EventParticipantsDTO>

    /** DELETE activities/{id}/participation-request. */
    fun cancelParticipationRequest(event: Event): Completable

    /** POST activities/{id}/leave, body {message}. */
    fun leaveEvent(event: Event, participant: User, comment: String): Completable

    /** POST activities/{id}/participation-request/{requesterId}/accept. */
    fun acceptParticipationRequest(event: Event, participant: EventParticipantsDTO): Completable

    /** POST activities/{id}/participation-request/{requesterId}/skip. */
    fun skipParticipationRequest(requesterId: String, event: Event): Completable

    /** POST activities/{id}/participants/{participantId}/remove, body {reason}. */
    fun removeParticipant(activityId: String, participantId: String, reason: String): Completable

    /** POST activities/{id}/switch-host/{participantId}. */
    fun switchHost(eventId: String, user: User): Completable

    /** POST activities/{id}/dm-participants, body {message: {body}}. */
    fun messageParticipants(eventId: String, body: String): Completable

    /** POST activities/{id}/users: the participant facets. */
    fun loadParticipants(activityId: String): Maybe<EventParticipantsFacetDTO>

    /** POST activities/{id}/users/status/{status}: one page, or all with last. */
    fun loadParticipantsByStatus(activityId: String, facet: String, from: Date?, last: Boolean): Maybe<List<EventParticipantsDTO>>

    // ── Comments ─────────────────────────────────────────────────────────

    /** POST activities/{id}/comments, body {body}. */
    fun postComment(comment: EventComment, activityId: String): Single<EventComment>

    /** GET activities/{id}/comments?at=: the page before the given comment. */
    fun loadCommentsBefore(comment: EventComment, eventId: String): Maybe<List<EventComment>>

    /** DELETE activities/{id}/comments/{commentId}. */
    fun deleteComment(eventId: String, commentId: String): Completable

    // ── Ratings ──────────────────────────────────────────────────────────

    /** GET activities/{id}/leavers. */
    fun loadLeavers(eventId: String): Maybe<List<ParticipantLeaver>>

    /** POST activities/{id}/leavers/rate. */
    fun rateLeavers(eventId: String, params: LeaversRatingParam): Completable

    /** POST activity/{id}/host/rate. */
    fun rateHost(eventId: String, hostRatingParam: HostRatingParam): Completable

    /** POST activity/{id}/participants/rate. */
    fun rateParticipant(eventId: String, participantRatingParam: ParticipantRatingParam): Completable

    // ── Lists ────────────────────────────────────────────────────────────

    /** POST me/planning/{facetId}. */
    fun loadPlanningByFacet(facet: String, at: Date, filterFacet: FilterFacet): Maybe<List<Event>>

    /** POST me/planning/past, the given month. */
    fun loadMonthlyEvents(month: YearMonth): Maybe<List<Event>>

    /** POST me/feed/{facetId}. */
    fun searchEventsInArea(facet: String, at: Date, filter: FilterEvent, latLng: LatLng): Maybe<List<Event>>

    /** POST me/feed. */
    fun searchEventsNearby(latLng: LatLng, filterSearch: FilterEvent): Maybe<*>

    /** POST activities/s. */
    fun searchEvents(filterSearch: FilterSearch): Maybe<List<Event>>

    /** POST users/{userId}/activities. */
    fun loadUserEvents(currentUser: User): Maybe<List<Event>>

    // ── Views ────────────────────────────────────────────────────────────

    /** Records that the event card [eventId] of the list [from] was seen (analytics, no call). */
    fun recordView(from: String, eventId: String)

    /** Records the map settings the user picked ([markerType], [mapStyle]) (analytics, no call). */
    fun updateMapStyle(markerType: Int, mapStyle: String)
}
