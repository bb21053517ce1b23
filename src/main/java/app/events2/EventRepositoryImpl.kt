/*
 * Implements EventRepository by turning each call into an RxJava3 stream over ActivityService,
 * usually passed through the shared error operator and subscribed on the io scheduler. Results and
 * completions go to small mapper, consumer and action objects that are built with this repository.
 * Through it they reach the session, the store and the service via the accessor properties, and
 * this is how server results get into the shared store. Many writes record an analytics event at
 * call time, before any subscription. Paged reads build a PaginatedParam with an at date and a
 * count.
 */
package app.events2

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.sytazo.app.PurchaseActionDispatcher
import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.SimpleLocation
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.models.filter.FilterFacet
import com.sytazo.app.models.filter.FilterSearch
import com.sytazo.app.models.filter.FilterSearchParam
import com.sytazo.app.models.filter.toSearchParam
import com.sytazo.app.models.params.PaginatedParam
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.LeaversRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.YearMonth
import java.time.ZoneId

import java.util.Date
import java.util.HashMap
import java.util.UUID

import app.util.MultiHolder
import app.util.ViewUtils
import kotlin.Pair
import app.state.reducer.ActionReducer
import analytics.Analytics
import app.actions.ParticipantActionMapper
import app.actions.ParticipantRemovalMapper
import com.sytazo.app.application.CkApplication as MainApplication
import session.SessionManager
import app.stream.StreamSource
import app.messenger.EnvironmentConfig
import app.messenger.DispatchAction as StoreUpdateAction
import strings.StringUtils
import api.rx.ResponseConverter
import app.events2.EventListCacheMapper as EventListResponseMapper
import app.events2.EventListPublisher as MonthlyEventsMapper
import app.events2.EventListMaybeMapper as UserEventsMapper
import app.events2.EventListPrefetchFunction as AreaEventsMapper
import app.events2.CachingEventMapper as EventFeedIdMapper
import app.events2.EventRecorder as EventRecordMapper
import app.events2.EventLoader as ActivityParticipantsMapper
import app.events2.BannerUrlApplyFunction as BannerUrlMapper
import app.events2.BannerUrlSetter as EventBannerMapper
import app.events2.EventVisibilityMapper as ActivityInitMapper
import app.events2.EventJoinAction as EventParticipantAction
import app.events2.EventInterestAction as EventUpdateAction
import app.events2.EventErrorHideConsumer as InterestErrorConsumer
import app.events2.EventErrorShowConsumer as UninterestErrorConsumer
import app.events2.CommentSaveConsumer as CommentPostedConsumer
import app.events2.ParticipantsConsumer as ParticipantRequestConsumer
import retrofit2.Response
import app.api.ActivityService
import app.repository.EventRepository

/**
 * Only gson goes to MultiHolder, which provides the error operator. Every other constructor
 * argument stays as a public property. The same userStore backs both the dispatcher and
 * eventUpdates accessors below.
 */
class EventRepositoryImpl(
    val eventApi: ActivityService,
    val imageLoader: StreamSource,
    val userStore: ActionReducer,
    val analytics: Analytics,
    val session: EnvironmentConfig,
    gson: Gson,
    val prefType: SharedPrefType
) : MultiHolder(gson), EventRepository {

    companion object {

        // Distance between the current user and the event, or 0 when either side has no coordinates.
        @JvmStatic
        fun updateCalculatedDistance(repository: EventRepositoryImpl, event: Event) {
            val session = repository.session
            // The comparison with true turns a missing user, location or coordinate into false, so
            // a logged-out session takes the zero branch.
            val hasUserCoordinate = session.currentUser?.location?.hasLocationCoordinate() == true
            if (hasUserCoordinate && event.location != null && event.hasLocationCoordinate()) {
                // Coordinates are passed user first and then event, each as a latitude and
                // longitude pair. The result is stored on the event, not returned, so callers must
                // read event.calculatedDistance afterwards.
                event.calculatedDistance = LocationUtils.distanceMeters(
                    session.currentUser?.location?.latitude!!, session.currentUser?.location?.longitude!!,
                    event.location?.latitude!!, event.location?.longitude!!
                )
            } else event.calculatedDistance = 0
        }

    }

    /** The repositories' error operator (MultiHolder.apiOperator): a failed response becomes an ApiException. */
    private fun <T : Any> errorTransformer(): ResponseConverter<T> = apiOperator()

    // The names the store actions of other packages (app.actions, app.messenger) read these parts by.
    val environmentConfig: EnvironmentConfig get() = session
    /**
     * dispatcher and eventUpdates return the same ActionReducer, so an action that reads either
     * one updates the same store.
     */
    val dispatcher: ActionReducer get() = userStore
    val eventUpdates: ActionReducer get() = userStore
    /**
     * Returns this repository, so actions that hold it can issue further requests.
     */
    val eventService: EventRepositoryImpl get() = this

    /** Loads the event again: fetchEventById's success step hands it to the store; an error is dropped. */
    fun fetchEvent(eventId: String) {
        // The empty error callback keeps a failure from reaching RxJava's global error handler.
        // The Disposable is discarded, so the request cannot be cancelled.
        fetchEventById(eventId).subscribe({}, {})
    }

    /** The distance of the event from the current user, set on the event. */
    fun updateCalculatedDistance(event: Event) = updateCalculatedDistance(this, event)

    /**
     * The params object is passed to the service unchanged, and only completion or an error is
     * reported.
     */
    override fun rateLeavers(
        eventId: String,
        params: LeaversRatingParam
    ): Completable =
        eventApi.rateLeavers(eventId, params).lift(errorTransformer<Any>())
            .subscribeOn(Schedulers.io())

    override fun skipParticipationRequest(requesterId: String, event: Event): Completable {
        // Analytics is recorded as soon as the method is called, even if the Completable is never
        // subscribed or the request fails.
        analytics.trackEventAction("request_skip", event)
        // The event id goes first and the requester id second. EventParticipantAction runs only
        // after the server reports success.
        return eventApi.skipParticipationRequest(event.getid(), requesterId).lift(errorTransformer<Any>())
            .doOnComplete(EventParticipantAction(this, event, requesterId))
    }

    /**
     * The text is nested twice, so the JSON body has the shape {"message": {"body": text}}.
     */
    override fun messageParticipants(eventId: String, body: String): Completable =
        eventApi.notifyDmParticipants(eventId, hashMapOf<String, Any>("message" to hashMapOf("body" to body)))
            .lift(errorTransformer<Any>())
            .subscribeOn(Schedulers.io())

    /**
     * The filter is wrapped in FilterSearchParam, and the returned list passes through
     * EventListResponseMapper with this repository before the caller sees it.
     */
    override fun searchEvents(filterSearch: FilterSearch): Maybe<List<Event>> =
        eventApi.searchActivities(FilterSearchParam(filterSearch))
            .lift(errorTransformer())
            .map(EventListResponseMapper(this))
            .subscribeOn(Schedulers.io())

    override fun loadLeavers(eventId: String) =
        eventApi.getLeavers(eventId).lift(errorTransformer()).subscribeOn(Schedulers.io())

    /**
     * Each page holds at most 15 events and starts at the at date. The filterFacet object goes in
     * unchanged as the page's filters.
     */
    override fun loadPlanningByFacet(facet: String, at: Date, filterFacet: FilterFacet): Maybe<List<Event>> {
        val param = PaginatedParam<FilterFacet>()
        param.at = at
        param.count = 15
        param.filters = filterFacet
        // Only the "past" facet asks for descending order, so the newest past events come first.
        // Any other facet keeps the PaginatedParam default order.
        if (facet == "past") {
            param.order = "desc"
        }
        // map comes after subscribeOn and there is no observeOn, so EventListPostFunction runs on
        // the thread that emits the response.
        return eventApi.getPlanning(facet, param)
            .lift(errorTransformer())
            .subscribeOn(Schedulers.io())
            .map(EventListPostFunction(this))
    }

    /**
     * The store update waits for the server. If the delete fails, the comment stays in local
     * state.
     */
    override fun deleteComment(eventId: String, commentId: String): Completable =
        eventApi.deleteComment(eventId, commentId).lift(errorTransformer<Any>())
            .doOnComplete(StoreUpdateAction(2, this, eventId))
            .subscribeOn(Schedulers.io())


    /**
     * This method reads analytics from the application component rather than the injected
     * analytics field, and it tracks the action before the request.
     */
    override fun setInterested(stream: String, event: Event, visible: Boolean): Completable {
        (ViewUtils.application as MainApplication).component().analytics().trackEventInterested(stream, event.getid(), visible)
        // Each branch has its own error consumer and completion action. doOnError only observes
        // the error, so it still reaches the subscriber.
        return if (visible) {
            eventApi.markInterested(event.getid()).lift(errorTransformer<Any>())
                .doOnError(InterestErrorConsumer(this, event))
                .doOnComplete(EventUpdateAction(event, this))
                .subscribeOn(Schedulers.io())
        } else {
            eventApi.markUninterested(event.getid()).lift(errorTransformer<Any>())
                .doOnError(UninterestErrorConsumer(this, event))
                .doOnComplete(ParticipantActionMapper(1, event, this))
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Uses the "past" planning facet with no count. The page is bounded only by the from and to
     * dates of the chosen month.
     */
    override fun loadMonthlyEvents(month: YearMonth) = eventApi.getPlanning(
        "past", PaginatedParam<FilterFacet>().apply {
            this.filters = FilterFacet().apply {
                // from is midnight at the start of ViewUtils.atFirstDay(month).
                val start = ViewUtils.atFirstDay(month)
                    .atStartOfDay()
                // The fourth argument of atTime is nanoseconds, so end is 23:59:59 plus 999 ns.
                // For a 30-day month the range runs to day 30 at 23:59:59.
                val end = month.atEndOfMonth()
                    .atTime(23, 59, 59, 999)
                // Both bounds are converted in the device's default zone, so the same month maps
                // to different instants in different time zones.
                this.from = Date.from(start.atZone(ZoneId.systemDefault()).toInstant())
                this.to = Date.from(end.atZone(ZoneId.systemDefault()).toInstant())
            }

        }
    ).lift(errorTransformer())
        .subscribeOn(Schedulers.io())
        .map(MonthlyEventsMapper(this))

    /**
     * Only comment.body is sent. On success the whole local comment goes to CommentPostedConsumer
     * together with activityId.
     */
    override fun postComment(comment: EventComment, activityId: String) =
        eventApi.postComment(activityId, hashMapOf<String, Any>("body" to comment.body)).lift(errorTransformer())
            .doOnSuccess(CommentPostedConsumer(this, activityId, comment))
            .subscribeOn(Schedulers.io())

    /**
     * Tracked before the request. The participant's userId identifies who is accepted, and the
     * store update runs only after success.
     */
    override fun acceptParticipationRequest(event: Event, participant: EventParticipantsDTO): Completable {
        analytics.trackEventAction("request_accepted", event)
        return eventApi.acceptParticipationRequest(event.getid(), participant.userId).lift(errorTransformer<Any>())
            .doOnComplete(ParticipantUpdateAction(participant, this, event, 0))
    }

    /**
     * The rating object is sent under the single key "rating".
     */
    override fun rateHost(eventId: String, hostRatingParam: HostRatingParam): Completable =
        eventApi.rateHost(eventId, hashMapOf<String, Any>("rating" to hostRatingParam)).lift(errorTransformer<Any>())
            .doOnComplete(ReferralRewardAction(this, eventId, hostRatingParam, 0))
            .subscribeOn(Schedulers.io())

    /**
     * bannerUri is asserted non-null when this method is called, so a missing banner throws before
     * any stream exists. BannerUrlMapper gets the caller's own event, and ActivityInitMapper
     * receives the active flag.
     */
    override fun watchEvent(active: Boolean, event: Event) =
        imageLoader.fetch(event.bannerUri!!, event.getid()).subscribeOn(Schedulers.io())
            .map(BannerUrlMapper(event))
            .flatMapMaybe(ActivityInitMapper(this, active))


    /**
     * Analytics is recorded at call time, whatever the request's result.
     */
    override fun cancelParticipationRequest(event: Event): Completable {
        analytics.trackEventAction("request_cancel", event)
        return eventApi.cancelParticipationRequest(event.getid())
            .doOnComplete(EventUpdateAction(this, event))
            .lift(errorTransformer<Any>())
    }

    /**
     * Records analytics only, with no request.
     */
    override fun recordView(from: String, eventId: String) = analytics.trackEventListItemViewed(from, eventId)

    /**
     * Records analytics only; the map style is not saved by this repository.
     */
    override fun updateMapStyle(markerType: Int, mapStyle: String) = analytics.logMapSettingsChanged(markerType, mapStyle)

    /**
     * The "profile" filter is fixed. UserEventsMapper is applied with flatMap, so it returns a
     * further Maybe rather than a plain value.
     */
    override fun loadUserEvents(currentUser: User): Maybe<List<Event>> =
        eventApi.getUserActivities(currentUser.id, hashMapOf<String, Any>("filter" to "profile"))
            .lift(errorTransformer())
            .flatMap(UserEventsMapper(this))
            .subscribeOn(Schedulers.io())

    override fun cancelEvent(event: Event, participant: User, pair: Pair<String, String>): Completable {
        analytics.trackEventAction("cancel", event)
        // pair.first is the cancellation text and is passed to StringUtils.checkText before the
        // comment is built.
        val first: String = pair.first
        StringUtils.checkText(first)
        // currentUser is asserted non-null here, so calling this with no signed-in user throws
        // before the request. Each call gets a new random UUID.
        val comment = EventComment(
            null,
            first,
            Date(),
            event.getid(),
            SessionManager.getUserUID(),
            (ViewUtils.application as MainApplication).component().environmentConfig().currentUser!!,
            true,
            "none",
            "",
            UUID.randomUUID().toString()
        )
        val reason: String? = pair.second
        val params = HashMap<String, Any>()
        params["comment"] = comment
        // The reason key is sent only when pair.second is not null, so the server may receive the
        // comment alone.
        if (reason != null) {
            params["reason"] = reason
        }
        return eventApi.cancelActivity(event.getid(), params)
            .lift(errorTransformer<Any>())
            .doOnComplete(BusPostAction(this, event, participant, 0))
            .subscribeOn(Schedulers.io())
    }


    override fun requestParticipation(message: String?, event: Event): Maybe<EventParticipantsDTO> {
        analytics.trackEventAction("request_created", event)
        val eventId = event.getid()
        // The message is trimmed but not checked for emptiness. For example, "  hi " is sent as
        // "hi", while "   " is sent as "". A null message sends an empty map.
        val trimmed = message?.trim()
        val params = HashMap<String, Any>()
        if (trimmed != null) {
            params["message"] = trimmed
        }
        // ParticipantRequestConsumer receives the server's EventParticipantsDTO result along with
        // the event.
        return eventApi.requestParticipation(eventId, params)
            .lift(errorTransformer())
            .doOnSuccess(ParticipantRequestConsumer(this, event))
    }

    /**
     * The caller's FilterEvent is changed in place. Its location and meetingPoint both become the
     * same SimpleLocation built from latLng.
     */
    override fun searchEventsNearby(latLng: LatLng, filterSearch: FilterEvent) =
        eventApi.getFeed(filterSearch.apply {
            val location = SimpleLocation(latLng.latitude, latLng.longitude)
            this.location = location
            meetingPoint = location
        }.toSearchParam())
            .lift(errorTransformer())
            .observeOn(Schedulers.computation())
            .flatMap(FeedEventsMapper(this))
            .subscribeOn(Schedulers.io())


    /**
     * The order matters: EventFeedIdMapper converts the response first, and both success steps
     * then see the mapped event.
     */
    override fun fetchEventById(id: String) =
        eventApi.getActivity(id)
            .lift(errorTransformer())
            .subscribeOn(Schedulers.io())
            .map(EventFeedIdMapper(this))
            .doOnSuccess(EventPostFunction(this))
            // the event's last comments go to the store, where the event page's wall reads them
            .doOnSuccess(EventEmitConsumer(this))

    /**
     * user.id becomes the new host. BusPostAction is built with the event id, the user and code 1.
     */
    override fun switchHost(eventId: String, user: User): Completable =
        eventApi.switchHost(eventId, user.id)
            .subscribeOn(Schedulers.io())
            .doOnComplete(BusPostAction(this, eventId, user, 1))

    /**
     * This ParticipantUpdateAction takes the event id and the rating, not a participant object as
     * in acceptParticipationRequest.
     */
    override fun rateParticipant(eventId: String, participantRatingParam: ParticipantRatingParam): Completable =
        eventApi.rateParticipants(eventId, participantRatingParam).lift(errorTransformer<Any>())
            .doOnComplete(ParticipantUpdateAction(this, eventId, participantRatingParam))
            .subscribeOn(Schedulers.io())

    override fun leaveEvent(event: Event, participant: User, comment: String): Completable {
        analytics.trackEventAction("left", event)
        // As in cancelEvent, currentUser must be present, and the comment gets a fresh UUID.
        val eventComment = EventComment(
            null,
            comment,
            Date(),
            event.getid(),
            SessionManager.getUserUID(),
            (ViewUtils.application as MainApplication).component().environmentConfig().currentUser!!,
            true,
            "none",
            "",
            UUID.randomUUID().toString()
        )
        val params = HashMap<String, Any>()
        params["comment"] = eventComment
        // Leaving always sends an empty reason string, unlike cancelEvent, which may leave the key
        // out.
        params["reason"] = ""
        return eventApi.leaveActivity(event.getid(), params)
            .lift(errorTransformer<Any>())
            .doOnComplete(PurchaseActionDispatcher(1, this, event, participant))
            .subscribeOn(Schedulers.io())
    }


    /**
     * Changes the caller's filter in place, the same way searchEventsNearby does.
     */
    override fun searchEventsInArea(
        facet: String,
        at: Date,
        filter: FilterEvent,
        latLng: LatLng
    ): Maybe<List<Event>> {
        val location = SimpleLocation(latLng.latitude, latLng.longitude)
        filter.location = location
        filter.meetingPoint = location
        // at and count are set on the converted param, not on the filter. Area pages hold 10
        // events, against 15 for planning.
        val param = filter.toSearchParam()
        param.at = at
        param.count = 10
        return eventApi.getFeedByFacet(facet, param)
            .lift(errorTransformer())
            .subscribeOn(Schedulers.io())
            .map(AreaEventsMapper(this))
    }

    override fun createEvent(duplicate: Boolean, event: Event): Maybe<Event> {
        // duplicate only picks the analytics label; the request is the same either way.
        if (duplicate) {
            analytics.trackEventAction("duplicate", event)
        } else {
            analytics.trackEventAction("created", event)
        }
        // The request body is built with Event(event). EventPostFunction maps the response, and
        // EventListPostFunction then receives the result.
        return eventApi.createActivity(Event(event)).lift(errorTransformer())
            .map(EventPostFunction(this))
            .doOnSuccess(EventListPostFunction(this))
            .subscribeOn(Schedulers.io())
    }


    /**
     * Mute state comes from event.mutedIds: if it holds the current user's id, the event is
     * unmuted, and otherwise it is muted.
     */
    override fun toggleMute(event: Event): Completable =
        if (event.mutedIds.containsKey(session.currentUser?.id))
            eventApi.unmuteActivity(event.getid()).lift(errorTransformer<Any>())
                .doOnComplete(ParticipantRemovalMapper(1, event, this))
                .subscribeOn(Schedulers.io())
        else
            eventApi.muteActivity(event.getid()).lift(errorTransformer<Any>())
                .doOnComplete(StoreUpdateAction(3, this, event))
                .subscribeOn(Schedulers.io())


    override fun loadParticipants(activityId: String) =
        eventApi.getParticipants(activityId)
            .lift(errorTransformer())
            .subscribeOn(Schedulers.io())

    /**
     * When last is true, the request sets all and ignores from. Otherwise it asks for 6
     * participants starting at from.
     */
    override fun loadParticipantsByStatus(
        activityId: String,
        facet: String,
        from: Date?,
        last: Boolean
    ): Maybe<List<EventParticipantsDTO>> =
        eventApi.getParticipantsByStatus(activityId,
            facet,
            PaginatedParam<FilterFacet>()
                .apply {
                    // The filters are always an empty FilterFacet, so only the facet path and
                    // paging narrow the result.
                    filters = FilterFacet()
                    if (last) {
                        all = true
                    } else {
                        at = from
                        count = 6
                    }
                }
        )
            .lift(errorTransformer())
            .subscribeOn(Schedulers.io())


    /**
     * The page position is derived from comment.created through DateUtils2.getDatePaginator.
     * MemberListConsumer gets the loaded page with eventId.
     */
    override fun loadCommentsBefore(comment: EventComment, eventId: String) =
        eventApi.getComments(eventId, DateUtils2.getDatePaginator(comment.created))
            .lift(errorTransformer())
            .doOnSuccess(MemberListConsumer(this, eventId))
            .subscribeOn(Schedulers.io())


    /**
     * Everything after this point works on Event(event), so the mappers receive that object rather
     * than the caller's event. bannerUri must be non-null when the method is called.
     */
    override fun observeEventMembers(event: Event) =
        Event(event)
            .let { copy ->
                imageLoader.fetch(copy.bannerUri!!, copy.getid()).subscribeOn(Schedulers.io())
                    .map(EventBannerMapper(copy))
            }
            .map(EventRecordMapper(this))
            .flatMapMaybe(ActivityParticipantsMapper(this))


    override fun joinEvent(event: Event, participant: User): Completable {
        analytics.trackEventAction("joined", event)
        // The interested count is adjusted locally at call time, before the request and whatever
        // its result.
        if (event.isInterested) {
            event.incrementInterestedCount(false)
        }
        return eventApi.participate(event.getid())
            .lift(errorTransformer<Any>())
            .doOnComplete(EventParticipantAction(this, event, participant))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The reason is sent under "reason". BusPostAction receives both ids and code 2 after success.
     */
    override fun removeParticipant(activityId: String, participantId: String, reason: String): Completable =
        eventApi.removeParticipant(activityId, participantId, hashMapOf<String, Any>("reason" to reason))
            .subscribeOn(Schedulers.io())
            .doOnComplete(BusPostAction(this, activityId, participantId, 2))


    /**
     * The update body is Event(event). The response is mapped by EventPrefetchFunction before
     * EventPostFunction sees it.
     */
    override fun updateEvent(event: Event): Maybe<Event> {
        val copy = Event(event)
        return eventApi.updateActivity(event.getid(), copy).lift(errorTransformer())
            .map(EventPrefetchFunction(this))
            .doOnSuccess(EventPostFunction(this))
            .subscribeOn(Schedulers.io())
    }
}

/** The same as EventRepositoryImpl.updateCalculatedDistance, for the mappers of this package. */
internal fun updateCalculatedDistance(repository: EventRepositoryImpl, event: Event) =
    EventRepositoryImpl.updateCalculatedDistance(repository, event)
