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

/**
 * Return types are concrete RxJava operator classes, so changing how an implementation builds a
 * stream changes this signature too.
 */
interface EventRepository {

    // ── Event CRUD & lifecycle ───────────────────────────────────────────

    fun loadEvent(eventId: String): MaybeSubscribeOn<*>

    /**
     * Starting yields a Maybe while closing yields a Completable, so only starting can hand back a
     * value.
     */
    fun startEvent(event: Event): MaybeSubscribeOn<*>

    fun closeEvent(event: Event): CompletableLift

    fun updateEvent(eventId: String, event: Event): CompletablePeek

    /**
     * The published flag comes first and the event second; callers must keep that order.
     */
    fun setEventPublished(published: Boolean, event: Event): MaybeSubscribeOn<*>

    fun deleteEvent(event: Event): CompletableSubscribeOn

    // ── Event joining & membership ───────────────────────────────────────

    fun joinEvent(eventId: String, userId: String): CompletableSubscribeOn

    fun leaveEvent(eventId: String, userId: String): CompletableSubscribeOn

    fun addUserToEvent(event: Event, user: User): CompletableSubscribeOn

    /**
     * Removal takes an event id and a User, while addUserToEvent takes the whole Event.
     */
    fun removeParticipant(eventId: String, user: User): CompletablePeek

    // ── Invitations ──────────────────────────────────────────────────────

    fun inviteUserToEvent(event: Event, user: User, invitation: Pair): CompletableSubscribeOn

    fun sendEventInvite(event: Event, user: User, message: String): CompletableSubscribeOn

    // ── Participants & RSVP ──────────────────────────────────────────────

    fun updateParticipant(eventId: String, participantId: String, status: String): CompletablePeek

    fun updateParticipants(event: Event, participants: EventParticipantsDTO): CompletablePeek

    // ── Event discovery & search ─────────────────────────────────────────

    fun loadEventByUser(userId: String, cursor: String, date: Date, upcoming: Boolean): MaybeSubscribeOn<*>

    /**
     * The result is a mapped Maybe, so a month with no data may complete empty.
     */
    fun loadMonthlyEvents(month: YearMonth): MaybeMap<*, *>

    fun loadUserEvents(user: User): MaybeSubscribeOn<*>

    /**
     * Both a location id and a LatLng are taken, so the caller supplies the id and the coordinates
     * separately.
     */
    fun loadEventsByDate(locationId: String, date: Date, filter: FilterEvent, location: LatLng): MaybeMap<*, *>

    fun loadFavoriteEvent(userId: String): MaybeSubscribeOn<*>

    // ── Search ───────────────────────────────────────────────────────────

    fun searchEvents(filter: FilterSearch): MaybeSubscribeOn<*>

    fun searchEventsByFacet(query: String, date: Date, filter: FilterFacet): MaybeMap<*, *>

    fun searchEventsNearby(location: LatLng, filter: FilterEvent): MaybeSubscribeOn<*>

    // ── Event comments ───────────────────────────────────────────────────

    fun loadComments(eventId: String): SingleDoOnSuccess<*>

    fun createComment(comment: EventComment, eventId: String): SingleSubscribeOn<*>

    /**
     * Replies return a Maybe, while createComment returns a Single that always emits.
     */
    fun replyToComment(comment: EventComment, eventId: String): MaybeSubscribeOn<*>

    // ── Event visibility ─────────────────────────────────────────────────

    fun setEventVisibility(eventId: String, event: Event, visible: Boolean): CompletableSubscribeOn

    // ── Ratings & reviews ────────────────────────────────────────────────

    fun rateLeavers(eventId: String, rating: LeaversRatingParam): CompletableSubscribeOn

    fun rateHost(eventId: String, rating: HostRatingParam): CompletableSubscribeOn

    fun rateParticipant(eventId: String, rating: ParticipantRatingParam): CompletableSubscribeOn

    /**
     * refresh is the first parameter; the stream is an Observable, so it can emit more than once
     * over time.
     */
    fun observeEventMembers(refresh: Boolean, event: Event): ObservableFlatMapMaybe<*, *>

    fun observeEventChanges(event: Event): ObservableFlatMapMaybe<*, *>

    /**
     * The result is a Maybe, so a user who is not a participant can come back empty.
     */
    fun findEventParticipant(userId: String, event: Event): MaybePeek<*>

}
