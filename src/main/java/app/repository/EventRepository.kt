package app.repository

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.models.filter.FilterFacet
import com.sytazo.app.models.filter.FilterSearch
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.LeaversRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam
import kotlin.Pair
import io.reactivex.rxjava3.internal.operators.completable.CompletableLift
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn
import java.time.YearMonth
import java.util.Date
import androidx.core.util.Pair
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import retrofit2.Response

/**
 * Return types are concrete RxJava operator classes, so changing how an implementation builds a
 * stream changes this signature too.
 */
interface EventRepository {

    // ── Event CRUD & lifecycle ───────────────────────────────────────────

    fun loadEvent(eventId: String)

    /**
     * Starting yields a Maybe while closing yields a Completable, so only starting can hand back a
     * value.
     */
    fun startEvent(event: Event): Maybe<Event>

    fun closeEvent(event: Event): Completable

    fun updateEvent(requesterId: String, event: Event): Completable

    /**
     * The published flag comes first and the event second; callers must keep that order.
     */
    fun setEventPublished(duplicate: Boolean, event: Event): Maybe<Event>

    fun deleteEvent(event: Event): Completable

    // ── Event joining & membership ───────────────────────────────────────

    fun joinEvent(eventId: String, commentId: String): Completable

    fun leaveEvent(eventId: String, body: String): Completable

    fun watchEvent(active: Boolean, event: Event)

    /**
     * Removal takes an event id and a User, while addUserToEvent takes the whole Event.
     */
    fun removeParticipant(event: Event, participant: User): Completable

    // ── Invitations ──────────────────────────────────────────────────────

    fun inviteUser(event: Event, participant: User, pair: Pair<String, String>): Completable

    fun sendEventInvite(event: Event, participant: User, comment: String): Completable

    // ── Participants & RSVP ──────────────────────────────────────────────

    fun updateComment(comment: EventComment, eventId: String)

    fun updateParticipants(event: Event, participant: EventParticipantsDTO): Completable

    // ── Event discovery & search ─────────────────────────────────────────

    fun loadEventSummary(activityId: String)

    /**
     * The result is a mapped Maybe, so a month with no data may complete empty.
     */
    fun loadMonthlyEvents(month: YearMonth)

    fun loadUserEvents(currentUser: User): Maybe<List<Event>>

    /**
     * Both a location id and a LatLng are taken, so the caller supplies the id and the coordinates
     * separately.
     */
    fun countEventsByFacet(facet: String, at: Date, filterFacet: FilterFacet): Maybe<List<Event>>

    fun favoriteEvent(eventId: String, user: User): Completable

    // ── Search ───────────────────────────────────────────────────────────

    fun searchEvents(filterSearch: FilterSearch): Maybe<List<Event>>

    fun searchEventsInArea(facet: String, at: Date, filter: FilterEvent, latLng: LatLng): Maybe<List<Event>>

    fun searchEventsNearby(latLng: LatLng, filterSearch: FilterEvent)

    // ── Event comments ───────────────────────────────────────────────────

    fun createEvent(activityId: String, facet: String, from: Date?, last: Boolean): Maybe<Response<List<EventParticipantsDTO>>>

    fun createComment(activityId: String, participantId: String, reason: String): Completable

    /**
     * Replies return a Maybe, while createComment returns a Single that always emits.
     */
    fun replyToComment(comment: EventComment, activityId: String)

    // ── Event visibility ─────────────────────────────────────────────────

    fun setEventVisibility(stream: String, event: Event, visible: Boolean): Completable

    // ── Ratings & reviews ────────────────────────────────────────────────

    fun rateLeavers(eventId: String, params: LeaversRatingParam): Completable

    fun rateHost(eventId: String, hostRatingParam: HostRatingParam): Completable

    fun rateParticipant(eventId: String, participantRatingParam: ParticipantRatingParam): Completable

    /**
     * refresh is the first parameter; the stream is an Observable, so it can emit more than once
     * over time.
     */
    fun observeEventMembers(event: Event)

    fun fetchEventById(id: String)

    /**
     * The result is a Maybe, so a user who is not a participant can come back empty.
     */
    fun findEventParticipant(message: String?, event: Event): Maybe<Response<EventParticipantsDTO>>

}
